package app.ads4;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class AdSetup {
    public static final String interstitialAdapterName;
    public static final String bannerAdapterName;
    public static final String nativeAdapterName;
    public static final String rewardedAdapterName;
    public static final String videoAdapterName;
    public static final String admobAdapterName;

    public static final void configureAds() {
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(1);
        builder.setMaxAdContentRating("G");
        RequestConfiguration d = builder.build();
        MobileAds.setRequestConfiguration(d);
    }

    static {
        interstitialAdapterName = CameraScreen.class.getName();
        bannerAdapterName = HierarchyChangeListener.class.getName();
        nativeAdapterName = PdfBuildManager.class.getName();
        rewardedAdapterName = PdfReaderView.class.getName();
        videoAdapterName = VideoAdManagerTag.class.getName();
        admobAdapterName = FileUtils.class.getName();
    }
}
