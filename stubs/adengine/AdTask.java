// Stand-in for a myTarget SDK internal task, which no registry serves: the follow-up of an ad image load; as no ad
// loads, there is nothing for it to show.
package adengine;

public final class AdTask implements Runnable {

    public final Object ad;
    public final int kind;

    public AdTask(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
