package callbacks;

/** Told once when a piece of work it waits for is done. */
public interface Listener {
    /**
     * Called once, when the awaited work has finished.
     */
    void onDone();
}
