package app.ads4

import android.content.Context
import display.AdDisplay

/** Hears the click and the impression of an AdMob slot's ad, besides its load errors (AdEventListener, AdFlowListener). */
interface AdEventCallback : AdDisplay.Listener {
    /**
     * adId may be null when the slot has no unit set.
     */
    fun onClick(context: Context, adId: String?)

    fun onImpression(context: Context)
}
