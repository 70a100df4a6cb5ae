package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import model.FileItem

class WordPreviewCallback(
    private val activity: WPSPreviewActivity,
    private val pdfInfo: FileItem?
) : TipDialog.TipDialogListener {
    override fun onPositive() {
    }

    override fun onNegative() {
        val eventName =
            StringDecoder.decode("", "")
        val key = WPSPreviewActivity.FILE_PATH_KEY
        AnalyticsEvents.logEvent(
            activity,
            eventName,
            AnalyticsEvents.describeAdState(activity.currentDocument)
        )
        val info = pdfInfo
        if (info != null) {
            WeakDialogHolder.dismissDialog()
            AdLoadState.getInstance(activity)
            if (AdLoadState.safUtil.isPermissionLost(info.path)) {
                val path = info.path
                activity.showPathPicker(10150, path)
                return
            }
            activity.openDocument(info)
        }
    }
}
