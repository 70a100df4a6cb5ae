package ads

import android.content.Context
import app.strings.LogFormat
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AppOpenAdInteractionHandler(
    val context: Context,
    val appOpenAdManager: AppOpenAdManager
) : PAGAppOpenAdInteractionListener {

    // Ad was clicked
    override fun onAdClicked() {
        val lock = SyncLock.getInstance()
        LogFormat.appendAndLog(StringBuilder(), appOpenAdManager.tag, ":onAdClicked", lock)
        appOpenAdManager.callbacks?.onAdClicked(context, appOpenAdManager.adId)
    }

    // Ad was dismissed
    override fun onAdDismissed() {
        val lock = SyncLock.getInstance()
        LogFormat.appendAndLog(StringBuilder(), appOpenAdManager.tag, ":onAdDismissed", lock)
        appOpenAdManager.callbacks?.onAdDismissed(context)
    }

    // Ad was shown
    override fun onAdShowed() {
        val lock = SyncLock.getInstance()
        LogFormat.appendAndLog(StringBuilder(), appOpenAdManager.tag, ":onAdShowed", lock)
        appOpenAdManager.callbacks?.onAdShowed(context)
    }
}
