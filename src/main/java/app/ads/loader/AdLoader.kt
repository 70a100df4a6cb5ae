package app.ads.loader

import android.app.Activity
import android.content.Context
import android.view.View
import app.ads5.AdRequestInfo
import display.AdDisplay

/** Holds the listener type that ad adapters report a loaded view to. */
class AdLoader {

    /** Hears the loaded view, the show and the click of an adapter's ad, besides its errors. */
    interface AdListener : AdDisplay.Listener {
        /**
         * The view is ready to be added to a layout. info tells which network and format filled
         * it.
         */
        fun onLoad(activity: Activity, view: View, info: AdRequestInfo)

        fun onShow(context: Context)

        fun onClick(context: Context, adId: String)
    }
}
