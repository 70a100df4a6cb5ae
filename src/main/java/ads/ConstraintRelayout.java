package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.google.common.base.d_2;

import app.ads5.AdRequestInfo;
import display.AdDisplay;

/**
 * Holds one Pangle banner, its unit and the listener of its load.
 */
public final class ConstraintRelayout extends AdDisplay {
    public final String tag;
    /** The ad unit of the banner. */
    public String adId;
    /** The loaded banner; null until one comes in. */
    public PAGBannerAd bannerAd;
    /** Hears the banner's view, or why there is none; null when nobody listens. */
    public BannerListener listener;

    public ConstraintRelayout() {
        this.tag = "PangleBanner";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }

    /** Hears the loaded banner view, or the load's failure. */
    public interface BannerListener {
        void onAdLoaded(Activity activity, View view, AdRequestInfo info);

        /**
         * error is the load failure; no view comes with it.
         */
        void onAdFailed(Context context, d_2 error);
    }
}
