package app.check;

/** Answer of UpgradeHelper2.checkForUpdate: whether an update can be offered. */
public interface ResultCallback {
    /**
     * A single boolean; the caller gets no reason when the answer is false.
     */
    void onResult(boolean shouldShow);
}
