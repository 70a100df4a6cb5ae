package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;

import display.AdDisplay;

/**
 * Holds one Pangle app-open ad, its unit and who hears it.
 */
public final class AppOpenAdManager extends AdDisplay {
    public final String tag;
    /** The ad unit of the app-open ad. */
    public String adId;
    /** The loaded ad; null until one comes in. */
    public PAGAppOpenAd appOpenAd;
    /** Hears the load, show, click and close of the ad; null when nobody listens. */
    public Callbacks callbacks;

    public AppOpenAdManager() {
        this.tag = "PangleAppOpen";
    }

    @Override
    public String description() {
        // formatTag gets an empty string, so only the tag before "@" tells the Pangle formats
        // apart.
        return this.tag + "@" + AdDisplay.formatTag("");
    }

    /** What the owner of an app-open ad hears, besides the load error. */
    public interface Callbacks extends AdDisplay.Listener {
        void onAdLoaded(Context context, String adId);

        void onAdShowed(Context context);

        void onAdClicked(Context context, String adId);

        void onAdDismissed(Context context);
    }
}
