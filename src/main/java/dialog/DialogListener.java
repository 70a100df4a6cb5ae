package dialog;

/**
 * Hears how a full-screen ad went: shown, failed, closed, and at the end whether one was shown.
 */
public interface DialogListener {
    /**
     * Called once at the end, after the other callbacks.
     */
    void onResult(boolean shown);

    void onAdFailed();

    void onAdShown();

    void close();
}
