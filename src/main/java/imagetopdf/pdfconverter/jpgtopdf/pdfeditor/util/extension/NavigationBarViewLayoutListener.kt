package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/*
 * Layout listener of a navigation bar view. Mode 1: the system's navigation bar background; its
 * thickness, side (bottom, or left/right in landscape) and visibility are posted as the window's
 * navigation bar size. Mode 0: this file's own bar view; it takes the posted size and side.
 */
class NavigationBarViewLayoutListener(private val activity: Activity, private val mode: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val liveData = activity.getNavigationSizeLiveData()
        if (mode == 1) {
            // A view at least as wide as it is tall is a bottom bar. A taller one is a side bar,
            // on the left when it starts at the window's left edge. For example, a 1080x126 view
            // is a bottom bar of size 126.
            val horizontal = v.width >= v.height
            val gravity = when {
                horizontal -> Gravity.BOTTOM
                v.left <= 0 -> Gravity.LEFT
                else -> Gravity.RIGHT
            }
            val size = SystemBarSize(
                size = if (horizontal) v.height else v.width,
                visibility = v.visibility,
                gravity = gravity
            )
            // SystemBarSize is a data class, so this compares values. Posting only a changed size
            // keeps observers from hearing the same size on every layout.
            if (liveData.value != size) {
                liveData.value = size
            }
            return
        }
        val posted = liveData.value ?: return
        // While the app hides or shows bars, the own bar view keeps its size.
        if (activity.systemBarState.keepBarViewSize) {
            return
        }
        // Only a FrameLayout child can take a gravity; under any other parent the view is left as
        // it is.
        val params = v.layoutParams as? FrameLayout.LayoutParams ?: return
        val thickness = if (posted.visibility == View.VISIBLE) posted.size else 0
        val width: Int
        val height: Int
        if (posted.gravity == Gravity.BOTTOM) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = thickness
        } else {
            width = thickness
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Params are set again on a later frame and only when something differs, so the layout
        // this triggers ends here.
        if (params.width != width || params.height != height || params.gravity != posted.gravity) {
            params.width = width
            params.height = height
            params.gravity = posted.gravity
            v.post { v.layoutParams = params }
        }
    }
}
