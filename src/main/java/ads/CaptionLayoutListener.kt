package ads

import android.content.Context
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/** Logs the show, click and close of a loaded Pangle banner under the banner's tag. */
class CaptionLayoutListener(
    private val context: Context,
    private val banner: ConstraintRelayout
) : PAGBannerAdInteractionListener {

    override fun onAdShowed() {
        // Each event is logged as tag:event, for example PangleBanner:onAdShowed; nothing else
        // happens.
        SyncLock.getInstance().log("${banner.tag}:onAdShowed")
    }

    override fun onAdClicked() {
        SyncLock.getInstance().log("${banner.tag}:onAdClicked")
    }

    override fun onAdDismissed() {
        SyncLock.getInstance().log("${banner.tag}:onAdDismissed")
    }
}
