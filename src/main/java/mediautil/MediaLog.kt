package mediautil

import androidx.media3.common.util.Log

// The media code's log: hands each message on to media3's Log.
object MediaLog {
    private const val TAG = "MediaLog"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
