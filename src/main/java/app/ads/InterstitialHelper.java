package app.ads;

import android.app.Activity;

/** Interstitial steps of the screens' dialogs. */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    /** The user turned the dialog down: the interstitial ad shows now, if one is loaded. */
    public static void onCancel(Activity activity) {
        // The shared manager decides whether an ad is loaded and can show.
        InterstitialAdManager.getInstance().showAd(activity);
    }
}
