package ads

import android.content.Context
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/** Logs the show, click and close of a loaded Pangle interstitial under its tag. */
class PdfReaderView(
    private val context: Context,
    private val interstitial: BitmapCallback
) : PAGInterstitialAdInteractionListener {

    override fun onAdShowed() {
        // Each event is logged as tag:event, for example PangleFullScreen:onAdDismissed; the ad
        // itself is not touched.
        SyncLock.getInstance().log("${interstitial.tag}:onAdShowed")
    }

    override fun onAdClicked() {
        SyncLock.getInstance().log("${interstitial.tag}:onAdClicked")
    }

    override fun onAdDismissed() {
        SyncLock.getInstance().log("${interstitial.tag}:onAdDismissed")
    }
}
