package ads.vk;

/** The adapter class names that the VK tokens ("vk", "vk-nbn", "vk-b" and their prefixed forms) are requested with (the adapters are loaded by name). */
public final class Constants {
    /**
     * Must match the adapter classes' full names: they are loaded by name, so a rename breaks the
     * request.
     */
    public static final String VK_NB = "ads.vk.VkNativeBannerAdapter";
    public static final String VK_NBN = "ads.vk.VkNativeBannerLegacyAdapter";
    public static final String VK_B = "ads.vk.VkNativeCardAdapter";

    private Constants() {
    }
}
