package ads;

import android.view.View;

/**
 * Hears the home native ad's reload request. A reload's ad goes to the pending slot; the home
 * screen swaps it in on HomeAdLoadedEvent.
 */
public final class ReloadListener extends PreloadListener {

    public ReloadListener(HomeNativeAds ads) {
        super(ads);
    }

    /**
     * Leaves adView, the ad on screen, alone; only the pending slot changes.
     */
    @Override
    protected void store(View view) {
        ads.pendingAdView = view;
    }
}
