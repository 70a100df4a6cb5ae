package app.callback;

/**
 * Told when the ad shown before an action is over, so that the action can go on. Closing the
 * ad (its dialog cancelled or dismissed) ends it too.
 */
public abstract class AdCallback {
    public abstract void onAdFinished();

    /**
     * Closing counts as finishing; an override that doesn't call super no longer finishes the ad.
     */
    public void onClosed() {
        onAdFinished();
    }
}
