package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.View

/*
 * Layout listener of the window's content: while the content fits below the status bar
 * (applyStatusBarPadding), its top padding follows the posted status bar size.
 */
class StatusBarContentLayoutListener(private val view: View, private val activity: Activity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Content that does not fit below the status bar draws under it and keeps its top padding.
        if (!activity.systemBarState.fitsStatusBar) {
            return
        }
        val posted = activity.getStatusSizeLiveData().value ?: return
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        val padding = if (posted.visibility == View.VISIBLE) posted.size else 0
        // Only the top changes. The other sides are read when the post runs, so a navigation bar
        // padding set in the meantime stays.
        if (content.paddingTop != padding) {
            content.post {
                content.setPadding(content.paddingLeft, padding, content.paddingRight, content.paddingBottom)
            }
        }
    }
}
