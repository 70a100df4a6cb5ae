package ads.vk

/** Whether the VK ads SDK was set up in this process; the adapters set it on their first load. */
object VkAdsInit {
    /**
     * JvmField lets Java callers read and write the field directly.
     */
    @JvmField
    var initialized = false
}
