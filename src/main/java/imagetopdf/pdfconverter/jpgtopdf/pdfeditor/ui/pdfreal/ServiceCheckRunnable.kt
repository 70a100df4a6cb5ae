package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import kotlinx.coroutines.B_2
import app.preview.ActivityActionTask

class ServiceCheckRunnable(private val activity: PDFPreviewActivity) : Runnable {
    override fun run() {
        if (!B_2.r(activity)) return
        if (activity.asyncTask != null) return
        val reporter = activity.errorReporter
        val progress = PDF2WordHelper.waitCount
        val reporterActivity = reporter.activity
        if (B_2.r(reporterActivity)) {
            reporterActivity.handler.removeCallbacks(reporterActivity.serviceCheckRunnable)
            reporterActivity.handler.post(ActivityActionTask(reporter, progress, 1))
        }
    }
}
