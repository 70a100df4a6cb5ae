package app.vkads

/** Display settings of a VK native ad request: the style mode and the video orientation. */
class AdSettings {
    /**
     * Both settings start at 0 until the caller sets them.
     */
    @JvmField var styleMode = 0
    @JvmField val videoSettings = VideoSettings()

    class VideoSettings {
        @JvmField var orientation = 0
    }
}
