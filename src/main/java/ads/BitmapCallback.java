package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;

import display.AdDisplay;

/**
 * Holds one Pangle interstitial and the listener of its load.
 */
public final class BitmapCallback extends AdDisplay {
    public final String tag;
    /** The loaded interstitial; null until one comes in. */
    public PAGInterstitialAd interstitialAd;
    /** Hears the load's outcome; null when nobody listens. */
    public InterstitialListener callback;

    public BitmapCallback() {
        this.tag = "PangleFullScreen";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }

    /** The listener of a load: besides the error it names the manager that waits for the ad. */
    public interface InterstitialListener extends AdDisplay.Listener {
        /**
         * The manager that the loaded ad is handed to.
         */
        Manager getManager();
    }

    /** Waits for the interstitial: a display target to show it in, or a source whose load was held back by a timeout. */
    public interface Manager {
        ShowTarget getAdDisplay();

        PendingSource getBaseSource();

        void cancelTimeout();
    }

    public interface ShowTarget {
        void show(Context context);
    }

    public interface PendingSource {
        void load();
    }
}
