package options

import com.bumptech.glide.load.Option

/**
 * Requests that never set BOOLEAN_FLAG read its default, false.
 */
object DecodeOptions {
    /** A flag set on cover requests; it also sets them apart in Glide's cache keys. */
    @JvmField
    val BOOLEAN_FLAG: Option<Boolean> = Option.memory("options.DecodeOptions.BOOLEAN_FLAG", false)
}
