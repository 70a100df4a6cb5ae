// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

/** A loaded banner; the stand-in never loads one, so no instance exists. */
public abstract class PAGBannerAd {
    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);
}
