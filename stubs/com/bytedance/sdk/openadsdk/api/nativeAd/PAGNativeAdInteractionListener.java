// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
