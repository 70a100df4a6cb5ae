package app.vkads

import android.content.Context
import android.view.View
import app.vkads.data.CardData
import app.vkads.error.AdError
import app.vkads.model.ImagePreviewDialog

/**
 * A VK native ad request for one slot. The VK ads SDK is not part of this build, so no request is
 * filled: load() answers "no ad" to the listener and the engine stays empty.
 */
class NativeAd(val slotId: Int, val context: Context) {
    val settings = AdSettings()
    var adChoicesPlacement = 0
    var listener: Listener? = null
    /** The loaded ad; null while nothing is loaded. */
    var engine: AdEngine<CardData>? = null

    fun load() {
        // Cleared before the listener is told, so a listener that reads engine during onNoAd sees
        // no ad.
        engine = null
        // Answered at once, on the thread that called load. With no listener set, nothing is
        // reported.
        listener?.onNoAd(ImagePreviewDialog(1, "no ad"), this)
    }

    /** Makes the given views the ad's click targets; without a loaded ad there is nothing to register. */
    fun registerView(view: View, clickableViews: List<View>) {
    }

    interface Listener {
        fun onLoad(data: CardData, ad: NativeAd)

        fun onShow(ad: NativeAd)

        fun onClick(ad: NativeAd)

        fun onNoAd(error: AdError, ad: NativeAd)

        fun onVideoPlay(nativeAd: NativeAd)

        fun onVideoPause(nativeAd: NativeAd)

        fun onVideoComplete(nativeAd: NativeAd)
    }
}
