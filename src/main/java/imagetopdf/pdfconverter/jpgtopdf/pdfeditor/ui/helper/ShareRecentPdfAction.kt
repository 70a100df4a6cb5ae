package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import analytics.AnalyticsLogger
import androidx.fragment.app.m_2
import codec.StringCodec.decode
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog
import model.ImageItem
import preview.PdfPreviewLauncher

class ShareRecentPdfAction(val activity: m_2, val filePath: String) :
    FileSizeDialog.CloseListener {
    override fun onClose() {
        val arrayList: ArrayList<ImageItem> = ConvertTaskManager.resultList
        if (arrayList.size > 0) {
            PdfPreviewLauncher.openPdfPreview(
                activity,
                arrayList.get(0),
                decode("Cmk-ZXM=", "7qlR4wIb"),
                filePath
            )
            AnalyticsLogger.logActionEvent(
                activity,
                decode("Wm8OcCZlRHMTbwplW18bbChjaw==", "uY9cT7DP"),
                "pdf_" + ConvertTaskManager.getTypeLabel(activity)
            )
        }
    }
}
