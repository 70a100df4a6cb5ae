package errors

import android.util.Log

/** Writes an error that was caught while building or loading an ad to the log. */
fun Throwable.logError() {
    // Tagged AdError, so ad failures can be filtered from the log together.
    Log.e("AdError", message, this)
}
