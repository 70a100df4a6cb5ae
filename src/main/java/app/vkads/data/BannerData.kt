package app.vkads.data

/** The texts of a loaded VK banner ad. */
open class BannerData {
    /**
     * All three texts stay null until a loaded ad fills them.
     */
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var ctaText: String? = null
}
