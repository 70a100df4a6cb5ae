package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.view.MotionEvent
import android.view.View

import app.analytics.AnalyticsEvents
import app.files.DialogConfig
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import gesture.TwoFingerGestureDetector
import gesture.TouchListenerBase

class DeleteTouchListener(@JvmField val activity: PDFPreviewActivity) : TouchListenerBase() {
    init {
        this.activePointerId = -1
        this.deleteIconPressed = false
        this.scaleIconPressed = false
        this.gestureDetector = TwoFingerGestureDetector(GestureCallback(this))
    }

    override fun deleteView(view: View) {
        if (ThrottledClickListener.isRepeatedViewWithin(65331, 500L)) {
            return
        }
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val dialogConfig = DialogConfig()
        dialogConfig.title = activity.resources.getString(2131886263)
        dialogConfig.message = activity.resources.getString(2131886446)
        dialogConfig.positiveText = activity.resources.getString(2131886178)
        dialogConfig.negativeText = activity.resources.getString(2131886261)

        WeakDialogHolder.showDialog(activity, dialogConfig, DeleteDialogListener(this, view))
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            PDFPreviewActivity.findMostVisiblePage(activity)
        }
        return super.onTouch(view, motionEvent)
    }
}
