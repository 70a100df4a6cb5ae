package vk;

import ads.vk.VkNativeBannerAdapter;
import ads.vk.VkNativeBannerLegacyAdapter;
import ads.vk.VkNativeCardAdapter;
import ads.vk.VkVideoInfo;

/** Class names of the VK (myTarget) adapters, as the ad request lists name them. */
public final class VkAdapterIds {
    /**
     * Taken from the classes, so renaming a class changes its id. The ad request lists must use
     * these names.
     */
    public static final String vkInterstitialAdapter = VkVideoInfo.class.getName();
    public static final String vkNativeAdapter = VkNativeBannerLegacyAdapter.class.getName();
    public static final String vkMediumNativeAdapter = VkNativeCardAdapter.class.getName();
    public static final String vkBannerAdapter = VkNativeBannerAdapter.class.getName();

    private VkAdapterIds() {
    }
}
