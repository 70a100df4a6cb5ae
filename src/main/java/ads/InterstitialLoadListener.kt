/*
 * Handles the result of a Pangle interstitial load for a BitmapCallback. On success it stores the
 * ad, attaches a PdfReaderView as the interaction listener and logs the load. On error it hands
 * the code and message to ErrorReportTask on the UI thread.
 */
package ads

import android.app.Activity
import android.content.Context
import app.strings.LogFormat as LogUtils
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class InterstitialLoadListener(private val interstitial: BitmapCallback, private val context: Context, private val activity: Activity) :
    PAGInterstitialAdLoadListener {

    override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
        // Success
        interstitial.interstitialAd = interstitialAd
        interstitialAd.setAdInteractionListener(PdfReaderView(context, interstitial))

        val logger = SyncLock.getInstance()
        LogUtils.appendAndLog(StringBuilder(), interstitial.tag, ":onAdLoaded", logger)

        val callback = interstitial.callback
        if (callback != null) {
            callback.manager.adDisplay?.show(context)
            // When a base source exists, the manager's timeout is cancelled before that source is
            // loaded.
            if (callback.manager.baseSource != null) {
                callback.manager.cancelTimeout()
                callback.manager.baseSource?.load()
            }
        }
    }

    override fun onError(code: Int, message: String) {
        // Failure
        val task = ErrorReportTask(interstitial, context, code, message)
        activity.runOnUiThread(task)
    }
}
