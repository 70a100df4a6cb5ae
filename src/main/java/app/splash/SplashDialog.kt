package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import app.listener.TaggedCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity

/**
 * The tag 4 is passed to TaggedCallback together with the activity, which later comes back as
 * target.
 */
class SplashDialog(activity: WelcomeActivity) : TaggedCallback(activity, 4) {

    val childListener = SplashChildListener(this, activity)

    override fun applyThemeAttributes() {
        val activity = target as WelcomeActivity
        val theme = activity.theme
        val typedValue = TypedValue()

        applyTheme(theme, typedValue)

        val win = activity.window
        val decor = win.decorView as ViewGroup
        // Installed after the theme is applied so the splash screen view added to the decor view
        // later is seen by childListener.
        decor.setOnHierarchyChangeListener(childListener)
    }

}
