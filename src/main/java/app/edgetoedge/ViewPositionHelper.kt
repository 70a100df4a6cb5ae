package app.edgetoedge

import android.view.View

/**
 * Sizes the views that stand in for the system bars (status_bar_view, navigation_bar_view): a bar
 * at the top or bottom takes the bar's thickness as its height, a bar at the side as its width.
 */
object ViewPositionHelper {
    @JvmStatic
    fun setVerticalOffset(size: Int, view: View) {
        // A view with no layout params is left as it is.
        val params = view.layoutParams ?: return
        // Params are set again only on a change, so an unchanged size requests no new layout.
        if (params.height != size) {
            params.height = size
            view.layoutParams = params
        }
    }

    @JvmStatic
    fun setHorizontalOffset(size: Int, view: View) {
        val params = view.layoutParams ?: return
        if (params.width != size) {
            params.width = size
            view.layoutParams = params
        }
    }
}
