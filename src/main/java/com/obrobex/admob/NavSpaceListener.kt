package com.obrobex.admob

import app.ads.order.AdmobInterstitialManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import display.AdDisplay

/**
 * One AdMob interstitial request: who hears its outcome (callbacks, with the manager that waits for
 * the ad) and the ad once it loaded (AdmobInterstitialLoadCallback).
 */
class NavSpaceListener(@JvmField val callbacks: Callbacks) {
    /**
     * Null until the load callback stores the loaded ad, so readers must check it.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /** Hears a failed load; a loaded ad goes to the manager. */
    interface Callbacks : AdDisplay.Listener {
        /**
         * The manager that waits for the loaded ad.
         */
        val manager: AdmobInterstitialManager
    }
}
