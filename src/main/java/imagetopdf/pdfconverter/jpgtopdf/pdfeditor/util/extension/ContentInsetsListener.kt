package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowInsets

/*
 * Reads the bar sizes from the window insets of the content view and posts them (status bar on
 * top; navigation bar at the bottom or on the side that has an inset); the insets then go on as
 * usual.
 */
class ContentInsetsListener(private val activity: Activity) : View.OnApplyWindowInsetsListener {

    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val top = insets.systemWindowInsetTop
        val status = SystemBarSize(
            size = top,
            visibility = if (top > 0) View.VISIBLE else View.GONE,
            gravity = Gravity.TOP
        )
        val statusData = activity.getStatusSizeLiveData()
        if (statusData.value != status) {
            statusData.value = status
        }

        val bottom = insets.systemWindowInsetBottom
        val left = insets.systemWindowInsetLeft
        val right = insets.systemWindowInsetRight
        val navigation = when {
            bottom > 0 -> SystemBarSize(size = bottom, visibility = View.VISIBLE, gravity = Gravity.BOTTOM)
            right > 0 -> SystemBarSize(size = right, visibility = View.VISIBLE, gravity = Gravity.RIGHT)
            left > 0 -> SystemBarSize(size = left, visibility = View.VISIBLE, gravity = Gravity.LEFT)
            else -> SystemBarSize(size = 0, visibility = View.GONE, gravity = Gravity.BOTTOM)
        }
        val navigationData = activity.getNavigationSizeLiveData()
        if (navigationData.value != navigation) {
            navigationData.value = navigation
        }
        return v.onApplyWindowInsets(insets)
    }
}
