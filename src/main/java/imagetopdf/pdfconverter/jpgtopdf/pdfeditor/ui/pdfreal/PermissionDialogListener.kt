package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.content.Intent

import app.image.io.StringDecoder
import app.analytics.AnalyticsEvents
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PolicyDialog

class PermissionDialogListener(private val activity: PDFPreviewActivity) : PolicyDialog.PolicyListener {
    override fun onAgree() {
        AnalyticsEvents.logEventWithName(activity, StringDecoder.decode("", ""), activity.displayName)
        val saveButton = activity.saveButton
        if (saveButton != null) {
            saveButton.performClick()
        }
    }

    override fun onPolicyClicked() {
        AnalyticsEvents.logEventWithName(activity, StringDecoder.decode("", ""), activity.displayName)
        try {
            activity.startActivityForResult(Intent(StringDecoder.decode("", "")), 10023)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        AnalyticsEvents.logEventWithName(activity, StringDecoder.decode("", ""), activity.displayName)
    }
}
