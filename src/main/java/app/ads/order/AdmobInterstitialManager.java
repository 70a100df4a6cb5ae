package app.ads.order;

import android.content.Context;

/**
 * Waits for an AdMob interstitial: the display to tell once it is loaded, and the callback that
 * hears it after the manager has let go of the display.
 */
public final class AdmobInterstitialManager {
    public Display adDisplay;
    public Callback callback;

    /** Lets go of the display that waited for the ad (it was told already). */
    public void clear() {
        // Only the display is dropped. The callback stays to hear of the load.
        adDisplay = null;
    }

    public interface Display {
        void onLoaded(Context context);
    }

    public interface Callback {
        void onLoaded();
    }
}
