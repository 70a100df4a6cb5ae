// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad; loadAd always answers "no ad", so no instance exists. */
public abstract class PAGNativeAd {
    /** Pangle's code for a request that got no ad. */
    public static final int NO_AD = 20001;

    public static void loadAd(String adId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        if (listener != null) {
            // Fails at once; Pangle requests an ad.
            listener.onError(NO_AD, "no ad");
        }
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);
}
