package adconfig;

import android.app.Activity;

import java.util.ArrayList;

import app.ads.loader.AdLoaderFactory;
import app.ads5.AdRequestParams;

/**
 * The native ad requests of the home screen's ad card: the region's native request list of
 * AdLoaderFactory, each request drawn in the given layout.
 */
public final class NativeAdConfigs {

    private NativeAdConfigs() {
    }

    /**
     * @param layoutId    the layout the loaded ad is drawn in
     * @param placement   the custom unit id, or "" for the configured ones
     * @param mediaRatio  the media ratio asked for; the region lists take none, the callers pass -1
     */
    public static ArrayList<AdRequestParams> build(Activity activity, int layoutId, String placement, float mediaRatio) {
        // placement picks the unit list.
        ArrayList<AdRequestParams> requests = AdLoaderFactory.createNativeAds(activity, placement);
        for (AdRequestParams request : requests) {
            // A request with no config keeps its own layout, and a layoutId of 0 leaves the key
            // unset.
            if (request.config != null && layoutId != 0) {
                request.config.bundle.putInt("layout_id", layoutId);
            }
        }
        return requests;
    }
}
