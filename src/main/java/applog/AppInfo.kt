package applog

import android.util.Log

/** Debug trace of the purchase code: a message must be given, and it goes to the log. */
object AppInfo {
    @JvmStatic
    fun checkNotNullMessage(message: String?) {
        // A null message throws IllegalArgumentException before anything is logged.
        Log.d("IAP", requireNotNull(message))
    }
}
