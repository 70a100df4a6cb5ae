// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: it loads no ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told when an interstitial request loaded or failed. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
