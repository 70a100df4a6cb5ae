package controller

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity

/** Close button of the preview's convert progress dialog: stops the running conversion and closes the dialog. */
class CancelConvertListener(val activity: PDFPreviewActivity) : ProgressDialogHelper.CancelListener {
    override fun onClose() {
        // The cancel is sent only while a conversion runs. Either way the dialog closes and the
        // button is enabled again.
        if (PDF2WordHelper.isConverting2()) {
            PDF2WordHelper.cancelConvert(activity)
        }
        activity.progressDialog?.dismissDialog()
        activity.convertButton?.isEnabled = true
    }
}
