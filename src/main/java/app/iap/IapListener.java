package app.iap;

/** Told when restoring the purchases has finished (StartupTask hangs one on IapRepo as its billing listener); false asks the listener itself to refresh the purchased state. */
public interface IapListener {
    /**
     * Called once restoring ends; the flag decides who refreshes the purchased state.
     */
    void onRestoreResult(boolean shouldUpdateUI);
}
