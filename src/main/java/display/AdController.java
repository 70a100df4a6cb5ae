package display;

import android.app.Activity;

/**
 * A full-screen ad that a network has loaded for an AdLoader: it says whether it is ready, shows
 * itself over an activity and tells the callback whether it was shown, and lets go of the network's
 * resources when the slot is given up.
 */
public interface AdController {

    boolean isLoaded();

    void show(Activity activity, AdLoadCallback callback);

    void release(Activity activity);

    /** Hears whether the ad was shown. */
    interface AdLoadCallback {
        void onComplete(boolean shown);
    }
}
