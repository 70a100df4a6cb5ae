package display;

import android.app.Activity;

/**
 * A full-screen (interstitial) adapter: once its ad is loaded it shows itself over an activity
 * and tells the callback whether it was shown.
 */
public abstract class AdController extends AdDisplay {

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, AdLoadCallback callback);

    /** Hears whether the ad was shown. */
    public interface AdLoadCallback {
        /**
         * False when the ad was not shown, so the caller goes on without it.
         */
        void onComplete(boolean shown);
    }
}
