package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import app.image.io.StringDecoder.decode
import app.preview.PreviewLauncher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog
import model.FileItem

class ShareRecentPdfAction(val activity: FragmentActivity, val filePath: String) :
    FileSizeDialog.CloseListener {
    override fun onClose() {
        val arrayList: ArrayList<FileItem> = ConvertTaskManager.resultList
        if (arrayList.size > 0) {
            PreviewLauncher.openPdfPreview(
                activity,
                arrayList.get(0),
                decode("Cmk-ZXM=", "7qlR4wIb"),
                filePath
            )
            Analytics.logEvent(
                activity,
                decode("Wm8OcCZlRHMTbwplW18bbChjaw==", "uY9cT7DP"),
                "pdf_" + ConvertTaskManager.getTypeLabel(activity)
            )
        }
    }
}
