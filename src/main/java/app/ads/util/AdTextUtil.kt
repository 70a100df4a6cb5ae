package app.ads.util

import android.content.Context
import android.text.TextUtils
import remote.RemoteConfig

/** Text and remote config helpers of the ad adapters. */
object AdTextUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    @JvmStatic
    fun getConfigInt(context: Context, source: Any?, key: String, defaultValue: Int): Int =
        RemoteConfig.getInt(context, source, key, defaultValue)
}
