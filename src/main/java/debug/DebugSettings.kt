package debug

import android.content.Context
import app.prefs2.AppSettings
import app.prefs2.AppSettings2

/**
 * Values of the debug panel. They count only while the panel's switch (AppSettings2's debug flag)
 * is on; then they stand in for the remote ad settings.
 */
class DebugSettings private constructor(private val context: Context?) {

    /**
     * False without a context, whatever flag is stored.
     */
    val enabled: Boolean
        get() = context != null && AppSettings2.getInstance(context).debug

    var adInterval: Int = 0
    /** Typed on the debug page (its first field); stored in AppSettings. */
    val adLoadExpiredMinutes: Double
        get() = if (context == null) 30.0 else AppSettings.getInstance(context).adLoadExpiredTime

    /** Typed on the debug page (its second field); stored in AppSettings. */
    val adRequestExpiredMinutes: Double
        get() = if (context == null) 30.0 else AppSettings.getInstance(context).debugValue
    var lowMemoryValue: Int = 50
    var openPreviewExitFullAd: Boolean = false
    var enableSaveAskInfo: Boolean = false
    var openSplash: Boolean = false
    var showSplashAd: Boolean = false

    companion object {
        private var instance: DebugSettings? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): DebugSettings {
            val current = instance
            // An instance made without a context is replaced on the next call that brings one. An
            // instance with a context is kept, whatever context later calls pass.
            if (current != null && current.context != null) {
                return current
            }
            // The application context is kept so that no activity is held. The given context is
            // used only when it has no application context.
            return DebugSettings(context?.applicationContext ?: context).also { instance = it }
        }
    }
}
