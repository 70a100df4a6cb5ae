package ads;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import app.mediation.ExitAdLoader;
import display.AdDisplay;

/**
 * Holds one Pangle native ad card for the exit loader.
 */
public final class HierarchyChangeListener extends AdDisplay {
    public final String tag;
    /** The exit loader's listener of the card under way; null once cleared. */
    public ExitAdLoader.ExitAdListener callback;
    /** The ad unit of the card. */
    public String adId;
    /** The layout the ad's views are filled into, and the layout that holds it (R.id.ad_container). */
    public int layoutId;
    public int containerLayoutId;
    /** The loaded ad; null until one comes in. */
    public PAGNativeAd nativeAd;
    /** Held while the loaded ad's views are changed (icon set or hidden). */
    public final Object lock = new Object();

    public HierarchyChangeListener() {
        this.tag = "PangleNativeAd";
    }

    @Override
    public String description() {
        return this.tag + "@" + AdDisplay.formatTag("");
    }
}
