package app.ads4

import android.content.Context
import android.view.View
import app.ads5.AdRequestInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.common.base.d_2

/** One AdMob native ad slot: its unit, the layouts its view is built from, the loaded ad and who hears the outcome. */
class NativeAdHolder(
    @JvmField val tag: String,
    @JvmField val adUnitId: String,
    @JvmField val adContainer: Int,
    @JvmField val wrapperLayout: Int,
    @JvmField val adListener: Listener
) {
    /**
     * Null until an ad loads.
     */
    @JvmField
    var loadedAd: NativeAd? = null

    /** Hears the clicks, failures and impressions of the slot's ad (AdEventListener). */
    lateinit var callback: AdEventCallback

    /** The slot's name in log lines: its tag. */
    val name: String
        get() = tag

    /** The ad id handed on with a click: the slot's unit. */
    val adId: String
        get() = adUnitId

    /** Hears the built ad view, or why none could be built. */
    interface Listener {
        fun onAdLoaded(context: Context, view: View, info: AdRequestInfo)

        fun onAdFailed(context: Context, error: d_2)
    }
}
