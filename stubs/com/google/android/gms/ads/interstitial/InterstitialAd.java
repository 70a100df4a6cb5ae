// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: it loads no ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.OnPaidEventListener;

/** A loaded interstitial; the stand-in never loads one, so no instance exists. */
public abstract class InterstitialAd {
    public abstract void setImmersiveMode(boolean immersiveMode);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
