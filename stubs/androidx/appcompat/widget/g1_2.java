// Stand-in for androidx.appcompat.widget.g1_2, an obfuscated task that the served appcompat lacks: the preview screen queues it with the record's earlier path before it saves over that name; what it did to that path is not known, so it does nothing.
package androidx.appcompat.widget;

public final class g1_2 implements Runnable {
    public final String path;
    public final int kind;

    public g1_2(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
