/*
 * Logs click, dismiss and show events for ads built by PangleNativeLoadListener using the card's
 * tag. Clicks and shows are passed on to the card's listener only while it is attached.
 */
package ads

import android.content.Context
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class MediaInteractionListener(private val context: Context, private val card: PangleNativeCard) :
    PAGNativeAdInteractionListener {
    override fun onAdClicked() {
        SyncLock.getInstance().log("${card.tag}:onAdClicked")

        // PangleNativeCard.destroy sets listener to null, so clicks that arrive after that are
        // only logged.
        card.listener?.let {
            val loader = it.getLoader()
            loader.display?.onClick(context)

            if (loader.exitListener != null) {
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

        card.listener?.let {
            it.onShow(context)
        }
    }
}
