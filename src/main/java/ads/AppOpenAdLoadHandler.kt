package ads

import android.app.Activity
import android.content.Context
import app.strings.LogFormat
import app.adapters.AppOpenLoadFailureTask
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AppOpenAdLoadHandler(
    val manager: AppOpenAdManager,
    val context: Context,
    val activity: Activity
) : PAGAppOpenAdLoadListener {


    override fun onAdLoaded(appOpenAd: PAGAppOpenAd) {
        manager.appOpenAd = appOpenAd
        appOpenAd.setAdInteractionListener(AppOpenAdInteractionHandler(context, manager))
        val lock = SyncLock.getInstance()
        LogFormat.appendAndLog(StringBuilder(), manager.tag, ":onAdLoaded", lock)
        manager.callbacks?.onAdLoaded(context, manager.adId)
    }

    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(
            AppOpenLoadFailureTask(manager, context, code, message, 1)
        )
    }
}
