package app.ads4;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.order.AdLoadCallback;

/**
 * One AdMob banner slot: its log tag, the config that names its unit, the banner view once a load
 * began (BannerLoadTask) and who hears that the load failed.
 */
public final class AdmobBannerHelper {
    public final String tag;
    public final AdConfig adConfig;
    public final AdLoadCallback listener;
    /**
     * Null until a load begins.
     */
    public AdManagerAdView adView;
    public String adUnitId;
    /** Where the banner is shown and where its request came from; reported with its paid events. */
    public String placementName;
    public String sourceTag;

    public AdmobBannerHelper(String tag, AdConfig adConfig, AdLoadCallback listener) {
        this.tag = tag;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    /** An anchored adaptive banner as wide as the activity's screen. */
    public AdSize createAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Adaptive sizes take dp, so pixels are divided by the density. For example, 1080 px at
        // density 2.625 gives 411 dp, since the cast drops the fraction.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    /** The banner's settings: the AdMob unit it loads. */
    public static final class AdConfig {
        public final String adUnitId;

        public AdConfig(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }
}
