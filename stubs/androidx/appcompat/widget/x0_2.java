// Stand-in for androidx.appcompat.widget x0_2, which no registry serves: a background job ThumbLoader.runInBackground hands an item to; nothing tells what the job does, so it does nothing.
package androidx.appcompat.widget;

public final class x0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
