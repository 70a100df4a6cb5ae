package cutout

import android.app.Activity
import android.os.Build

/*
 * Whether the screen has a display cutout (notch) where the activity's window is shown.
 */
object CutoutUtils {
    @JvmStatic
    fun hasCutout(activity: Activity): Boolean {
        // displayCutout exists from API 28 on; older platforms report no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        // A window with no insets yet, for example one not attached, also counts as having no
        // cutout.
        return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
    }
}
