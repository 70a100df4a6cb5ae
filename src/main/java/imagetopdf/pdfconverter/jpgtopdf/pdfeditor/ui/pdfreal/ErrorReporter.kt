package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.listener.DispatchRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import kotlinx.coroutines.B_2

class ErrorReporter(val activity: PDFPreviewActivity) {
    fun showError() {
        if (!B_2.r(activity)) return
        MessageUtils.showMessageToast(activity, activity.getString(2131886503))
        activity.handler.removeCallbacks(activity.serviceCheckRunnable)
        activity.handler.post(DispatchRunnable(this, 4))
    }
}
