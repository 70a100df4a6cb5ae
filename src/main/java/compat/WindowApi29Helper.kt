package compat

import android.os.Build
import android.view.Window

/*
 * Android 10 window settings of the transparent navigation bar.
 */
object WindowApi29Helper {
    /** No contrast scrim behind a transparent navigation bar. */
    @JvmStatic
    fun configureNavigationBar(window: Window) {
        // The property exists from API 29 on. Older platforms keep their default, with no call
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }
}
