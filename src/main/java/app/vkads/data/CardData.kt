package app.vkads.data

/** The texts of a loaded VK card ad, and whether it plays a video. */
class CardData : BannerData() {
    /**
     * False until a loaded ad says it plays a video.
     */
    @JvmField var hasVideo = false
}
