package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

import android.app.Activity
import android.view.Gravity
import android.view.View

/*
 * Layout listener of a status bar view. Mode 1: the system's status bar background; its height and
 * visibility are posted as the window's status bar size. Mode 0: this file's own bar view; it takes
 * the posted size (the only update it gets in an activity that cannot observe LiveData).
 */
class StatusBarViewLayoutListener(private val activity: Activity, private val mode: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val liveData = activity.getStatusSizeLiveData()
        if (mode == 1) {
            // The status bar always stands on top, so only its height and visibility vary. Posting
            // only a changed value keeps observers from hearing every layout.
            val size = SystemBarSize(size = v.height, visibility = v.visibility, gravity = Gravity.TOP)
            if (liveData.value != size) {
                liveData.value = size
            }
            return
        }
        val posted = liveData.value ?: return
        if (activity.systemBarState.keepBarViewSize) {
            return
        }
        // A hidden status bar leaves the own bar view 0 px high.
        val height = if (posted.visibility == View.VISIBLE) posted.size else 0
        val params = v.layoutParams ?: return
        // The height is set on a later frame, and only on change, so the relayout it triggers
        // stops here.
        if (params.height != height) {
            params.height = height
            v.post { v.layoutParams = params }
        }
    }
}
