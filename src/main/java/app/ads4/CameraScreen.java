/*
 * An interstitial controller that never has an ad. isLoaded always answers false, and show tells a
 * given callback straight away that nothing was shown.
 */
package app.ads4;

import android.app.Activity;

import display.AdController;
import display.AdDisplay;

public final class CameraScreen extends AdController {
    public final String adTag;

    public CameraScreen() {
        adTag = "AdmobInterstitial";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }

    /** Nothing is loaded without an ad network. */
    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final void show(Activity activity, AdLoadCallback callback) {
        // A null callback is simply not told.
        if (callback != null) {
            callback.onComplete(false);
        }
    }
}
