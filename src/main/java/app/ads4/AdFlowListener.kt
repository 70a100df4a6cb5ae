/*
 * Relays ad lifecycle events for a PdfBuildManager slot to the SyncLock log, tagged with the
 * slot's name. Clicks, impressions and load failures also reach the slot's listener, using the
 * stored Context. Unlike AdEventListener, it logs impressions too.
 */
package app.ads4

import android.content.Context
import com.google.android.gms.ads.AdListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AdFlowListener(
    val context: Context,
    val adSlot: PdfBuildManager
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        // run makes name, adId and listener resolve against adSlot in this block.
        adSlot.run {
            SyncLock.getInstance().log("$name:onAdClicked")
            listener.onClick(context, adId)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        SyncLock.getInstance().log(buildString {
            append("${adSlot.name}:onAdClosed")
        })
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        adSlot.run {
            SyncLock.getInstance().log("$name:onAdFailedToLoad errorCode:$errorCode")
            // The error code goes into the message, which is passed through d_2 with 1 before it
            // reaches listener.onError.
            listener.onError(
                context,
                com.google.common.base.d_2("$name:onAdFailedToLoad errorCode:$errorCode", 1)
            )
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adSlot.run {
            SyncLock.getInstance().log("$name:onAdImpression")
            listener.onImpression(context)
        }
    }

    /**
     * Load success is logged only; listener hears nothing.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        SyncLock.getInstance().log("${adSlot.name}:onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        SyncLock.getInstance().log("${adSlot.name}:onAdOpened")
    }
}
