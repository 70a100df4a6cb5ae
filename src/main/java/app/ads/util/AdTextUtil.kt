package app.ads.util

import android.content.Context
import android.text.TextUtils
import remote.RemoteConfig

/** Text and remote config helpers of the ad adapters. */
object AdTextUtil {

    /**
     * True for null as well as for an empty text.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /** An ad with no text to show (blank headline and body) is not shown. */
    @JvmStatic
    fun shouldHide(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun getConfigInt(context: Context, source: Any?, key: String, defaultValue: Int): Int =
        RemoteConfig.getInt(context, source, key, defaultValue)
}
