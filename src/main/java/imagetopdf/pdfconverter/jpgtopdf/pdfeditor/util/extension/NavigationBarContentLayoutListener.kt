package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.Gravity
import android.view.View

/*
 * Layout listener of the window's content: while the content fits beside the navigation bar
 * (applyStatusBarPadding), its padding on the bar's side follows the posted navigation bar size.
 */
class NavigationBarContentLayoutListener(private val view: View, private val activity: Activity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Content that draws under the navigation bar keeps whatever padding it has; only a
        // fitting window is padded.
        if (!activity.systemBarState.fitsNavigationBar) {
            return
        }
        val posted = activity.getNavigationSizeLiveData().value ?: return
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        // A hidden bar takes no room, so size 0 clears the padding on its side.
        val size = if (posted.visibility == View.VISIBLE) posted.size else 0
        val l = if (posted.gravity == Gravity.LEFT) size else 0
        val r = if (posted.gravity == Gravity.RIGHT) size else 0
        val b = if (posted.gravity == Gravity.BOTTOM) size else 0
        // The padding is set on a later frame, and only when a side differs, so the relayout it
        // causes finds nothing to change and stops there.
        if (content.paddingLeft != l || content.paddingRight != r || content.paddingBottom != b) {
            content.post {
                content.setPadding(l, content.paddingTop, r, b)
            }
        }
    }
}
