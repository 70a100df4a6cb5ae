package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.graphics.Rect

import app.image.io.StringDecoder
import tracking.EventLogger
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFPageView

class ExitDialogListener(private val activity: PDFPreviewActivity) : TipDialog.TipDialogListener {
    override fun onPositive() {
        activity.isStampSaved = true
        if (activity.editMode == activity.defaultMode) {
            EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        WeakDialogHolder.dismissDialog()
        activity.containerLayout.performClick()
    }

    override fun onNegative() {
        WeakDialogHolder.dismissDialog()

        if (activity.editMode == activity.defaultMode) {
            EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        try {
            activity.pageFrame!!.removeView(activity.signatureView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.pdfCore?.setSkipStamp(-1)

        for ((key, value) in activity.readerView!!.allCacheViews) {
            if (key.selected) {
                val rect = Rect()
                value.getLocalVisibleRect(rect)
                if (rect.height() > 0 && value is PDFPageView) {
                    value.clearStamp()
                }
            }
        }
        MuPDFCore.clearPageStampAnnotDataMap()
        activity.enterViewingMode()
        activity.updateBottomMargins(false)
        activity.exportDocument()
        activity.showMainToolbar2()
        if (activity.isDocumentLoaded) {
            activity.handler.sendEmptyMessage(300)
        }
    }
}
