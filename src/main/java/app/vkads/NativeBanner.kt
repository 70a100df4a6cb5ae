package app.vkads

import android.content.Context
import android.view.View
import app.vkads.data.BannerData
import app.vkads.error.AdError
import app.vkads.model.ImagePreviewDialog

/**
 * A VK native banner request for one slot. The VK ads SDK is not part of this build, so no request
 * is filled: load() answers "no ad" to the listener and the engine stays empty.
 */
class NativeBanner(val slotId: Int, val context: Context) {
    val settings = AdSettings()
    var adChoicesPlacement = 0
    var listener: Listener? = null
    /** The loaded ad; null while nothing is loaded. */
    var engine: AdEngine<BannerData>? = null

    fun load() {
        // Cleared first, so engine is null while onNoAd runs.
        engine = null
        // Answered synchronously on the caller's thread. A null listener means nothing is
        // reported.
        listener?.onNoAd(ImagePreviewDialog(1, "no ad"))
    }

    /** Makes the given views the ad's click targets; without a loaded ad there is nothing to register. */
    fun registerView(view: View, clickableViews: List<View>) {
    }

    interface Listener {
        fun onLoad(data: BannerData)

        fun onShow()

        fun onClick()

        fun onNoAd(error: AdError)
    }
}
