package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/*
 * Keeps the system's navigation bar background squeezed to nothing (scaleX 0) while the navigation
 * bar is transparent: the window may reset it on any frame.
 */
class NavigationBarDrawListener(private val view: View, private val activity: Activity) : ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        // Checking scaleX first means no post is queued on every frame once the background is
        // already squeezed to nothing.
        if (activity.systemBarState.navigationBarTransparent && view.scaleX != 0f) {
            view.post { view.scaleX = 0f }
        }
    }
}
