package app.vkads.model

import app.vkads.error.AdError

/** A VK ad request error with its code and message. */
class ImagePreviewDialog(@JvmField val code: Int, @JvmField val message: String) : AdError
