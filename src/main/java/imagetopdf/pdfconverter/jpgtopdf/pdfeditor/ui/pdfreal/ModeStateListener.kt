package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.view.View

import app.image.io.StringDecoder
import tracking.EventLogger

class ModeStateListener(private val activity: PDFPreviewActivity, private val mode: Int) : PDFPreviewActivity.ActionCallback {
    override fun onStart() {
        if (mode == 1 && !activity.isEraserMode) {
            EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else if (mode == 2 && !activity.isEraserMode) {
            EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else if (mode == 3 && !activity.isStampSaved) {
            EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        activity.isEraserMode = false
        activity.isStampSaved = false
        if (activity.isDocumentLoaded) {
            activity.handler.sendEmptyMessage(300)
        }
    }

    override fun onCancel() {
        activity.anchorView.visibility = View.GONE
        activity.handler.removeMessages(204)
        if (activity.editMode == 2) {
            activity.showMainToolbar()
        } else if (activity.editMode == 3) {
            activity.resetToolbar()
        } else if (activity.editMode == activity.defaultMode) {
            activity.showMainToolbar2()
        }
    }

    override fun onResult(code: Int, value: String?) {
    }

    override fun onCancel2() {
        activity.anchorView.visibility = View.VISIBLE
        activity.handler.sendEmptyMessageDelayed(204, 200)
    }
}
