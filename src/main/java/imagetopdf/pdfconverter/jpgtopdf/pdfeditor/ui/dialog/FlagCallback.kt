package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.EmailShareHelper

class FlagCallback : EmailShareHelper.ShareCallback {
    override fun onResult(success: Boolean) {
        FunctionFeedbackDialog.shareResult = success
    }
}
