package app.ads4;

import com.google.android.gms.ads.InterstitialAd;

/** One AdMob interstitial slot: its unit id, the loaded ad (null until one loads) and the names its paid events are logged under. */
public final class AdmobInterstitialHelper {
    public String adUnitId;
    public InterstitialAd interstitialAd;
    public String placementName;
    public String sourceTag;
}
