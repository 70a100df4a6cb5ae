/*
 * Logs click, dismiss and show events on a native ad built by NativeAdLoadListener with the card's
 * tag, and forwards clicks and shows to the card's callback when one is set.
 */
package ads

import android.content.Context
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AdInteractionListener(
    private val context: Context,
    private val card: HierarchyChangeListener
) : PAGNativeAdInteractionListener {
    override fun onAdClicked() {
        SyncLock.getInstance().log("${card.tag}:onAdClicked")

        card.callback?.let {
            val loader = it.getLoader()
            loader.display?.onClick(context)
            if (loader.exitListener != null) {
                // exitListener is read again through ?. after reset, so onClosed fires only if it
                // is still set once reset has run.
                loader.reset()
                loader.exitListener?.onClosed(context)
            }

        }
    }

    override fun onAdDismissed() {
        SyncLock.getInstance().log("${card.tag}:onAdDismissed")
    }

    override fun onAdShowed() {
        SyncLock.getInstance().log("${card.tag}:onAdShowed")

        card.callback?.let {
            it.onShow(context)
        }
    }
}
