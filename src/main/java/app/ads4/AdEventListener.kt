/*
 * Relays Google Mobile Ads lifecycle events for one NativeAdHolder to two places. Each event
 * except impression goes to the SyncLock log, tagged with the holder's name. Clicks, impressions
 * and load failures also reach the holder's callback, using the Context given at construction.
 */
package app.ads4

import android.content.Context
import com.google.android.gms.ads.AdListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AdEventListener(
    val context: Context,
    val config: NativeAdHolder
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        SyncLock.getInstance().log(buildString {
            append("${config.name}:onAdClicked")
        })
        // The holder's adId is passed along so the callback can tell which ad unit was clicked.
        config.callback.onClick(context, config.adId)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        SyncLock.getInstance().log(buildString {
            append("${config.name}:onAdClosed")
        })
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        SyncLock.getInstance().log(buildString {
            append("${config.name}:onAdFailedToLoad errorCode:$errorCode")
        })
        // The failure text, including the SDK error code, is passed through d_2 with 1 before
        // onError gets it; nothing here retries the load.
        config.callback.onError(
            context,
            com.google.common.base.d_2("${config.name}:onAdFailedToLoad errorCode:$errorCode", 1)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Impressions reach the callback but, unlike the other events, are not logged.
        config.callback.onImpression(context)
    }

    /**
     * A successful load is only logged, and the callback gets no event for it.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        SyncLock.getInstance().log(buildString {
            append("${config.name}:onAdLoaded")
        })
    }

    override fun onAdOpened() {
        super.onAdOpened()
        SyncLock.getInstance().log(buildString {
            append("${config.name}:onAdOpened")
        })
    }
}
