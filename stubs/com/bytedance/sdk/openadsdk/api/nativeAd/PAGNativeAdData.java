// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

/** The content of a loaded native ad. */
public interface PAGNativeAdData {
    String getTitle();

    String getDescription();

    String getButtonText();

    PAGImageItem getIcon();

    View getMediaView();

    View getAdLogoView();
}
