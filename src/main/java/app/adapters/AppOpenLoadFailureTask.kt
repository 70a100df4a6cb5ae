package app.adapters

import android.content.Context
import ads.AppOpenAdManager
import com.google.common.base.d_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/**
 * Posted on the UI thread when a Pangle app-open load fails. Kind 1 (the load listener's error):
 * the manager's callbacks hear the error, and the log gets the line either way.
 */
class AppOpenLoadFailureTask(
    val manager: AppOpenAdManager,
    val context: Context,
    val code: Int,
    val message: String,
    val kind: Int
) : Runnable {

    override fun run() {
        // Other kinds do nothing.
        if (kind == 1) {
            val line = manager.tag + ":onError, errorCode: " + code + " " + message
            // The callbacks may be unset. The error line is still written to the log in that case.
            manager.callbacks?.onError(context, d_2(line, 1))
            SyncLock.getInstance().logError(line)
        }
    }
}
