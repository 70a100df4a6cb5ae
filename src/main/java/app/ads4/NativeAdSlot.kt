package app.ads4

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.common.base.d_2

/**
 * One AdMob native ad of the promo area: its tag, the layout its view is built from, the width its
 * media view spans, the loaded ad and who hears the outcome. The media height follows the cover's
 * aspect ratio (1.91 until a cover in the range 1.25..2.0 comes in); video ads are refused when
 * videoBlocked is set.
 */
class NativeAdSlot(
    @JvmField val tag: String,
    @JvmField val layoutId: Int,
    @JvmField val width: Int,
    @JvmField val listener: Listener
) {
    @JvmField
    var ad: NativeAd? = null

    /**
     * Replaced only by a cover ratio within 1.25..2.0. For example, a width of 1000 at 1.91 gives
     * a media height of about 524.
     */
    @JvmField
    var aspectRatio: Float = 1.91f

    /**
     * When true, a video ad is refused.
     */
    @JvmField
    var videoBlocked: Boolean = false

    /** Hears that the ad came in, or why no view could be built; its loader takes the view. */
    interface Listener {
        val loader: Loader

        fun onAdReady()

        fun onAdFailed(context: Context, error: d_2)
    }

    /** The load under way: what to show at once, and who takes the built view. */
    interface Loader {
        /**
         * Null when nothing is to be shown at once.
         */
        val display: Display?
        val callback: Callback?

        /** The load is over: no further request is asked. */
        fun clear()
    }

    fun interface Display {
        fun show(context: Context)
    }

    fun interface Callback {
        fun onAdLoaded(view: View)
    }
}
