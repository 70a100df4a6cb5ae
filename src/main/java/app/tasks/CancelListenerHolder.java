package app.tasks;

/** Holds the listener told when a task is cancelled; the listener is read and called under lock. */
public final class CancelListenerHolder {
    public final Object lock = new Object();
    /**
     * Read and write it only while holding lock.
     */
    public Object listener;
}
