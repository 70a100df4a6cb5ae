/*
 * Applies the activity's theme through applyTheme, then registers one reused SplashChildListener
 * on the decor view so that the splash screen view is caught when it is added.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import app.listener.TaggedCallback
import android.app.Activity

class SplashDialog(activity: Activity) : TaggedCallback(activity, 4) {

    val childListener = SplashChildListener(this, activity)

    override fun applyThemeAttributes() {
        val activity = target as Activity
        val theme = activity.theme
        val typedValue = TypedValue()

        applyTheme(theme, typedValue)

        val win = activity.window
        val decor = win.decorView as ViewGroup
        decor.setOnHierarchyChangeListener(childListener)
    }

}
