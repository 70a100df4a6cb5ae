package app.ads4

import android.app.Activity
import app.ads6.AdLoadCallbacks

/**
 * Starts the load of one ad for a screen. No ad network of this build fills a request, so a load
 * ends with no ad and the callback hears nothing.
 */
class AdLoader {

    /**
     * Empty, so the callback is never called.
     */
    fun loadAd(activity: Activity, callback: AdLoadCallbacks.AdLoadCallback) {
    }
}
