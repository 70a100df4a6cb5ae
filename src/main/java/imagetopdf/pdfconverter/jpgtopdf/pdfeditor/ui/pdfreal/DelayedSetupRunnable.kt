package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

class DelayedSetupRunnable(private val activity: PDFPreviewActivity, private val index: Int) : Runnable {
    override fun run() {
        activity.setupPending = true
        activity.scheduleRefresh(index)
    }
}
