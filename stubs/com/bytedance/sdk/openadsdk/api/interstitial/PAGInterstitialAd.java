// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

/** A loaded interstitial; the stand-in never loads one, so no instance exists. */
public abstract class PAGInterstitialAd {
    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);
}
