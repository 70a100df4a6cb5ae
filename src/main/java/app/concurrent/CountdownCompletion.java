package app.concurrent;

/**
 * Completes once a number of parts have counted down (ModeRunnable mode 12): at zero it
 * completes; counting below zero fails it.
 */
public final class CountdownCompletion {
    public final Object lock = new Object();
    /** Parts still to count down. */
    public long remaining;
    /** Set once completed or failed. */
    public boolean done;
    /** Why it failed, when it did. */
    public Exception error;

    public final void complete() {
        this.done = true;
    }

    public final void fail(Exception e) {
        // error is set before done, so a reader that sees done under lock also sees the cause.
        this.error = e;
        this.done = true;
    }
}
