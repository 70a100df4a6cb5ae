/*
 * Keeps the caret of FunctionFeedbackDialog's feedback field out of the prefilled input_feedback
 * text. On each text-selection-changed event, a selection start that lies before that text's
 * length is moved to its end.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.view.View
import android.view.accessibility.AccessibilityEvent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.image.io.StringDecoder

class FeedbackAccessibilityDelegate
    (val feedbackDialog: FunctionFeedbackDialog) : View.AccessibilityDelegate() {

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
        StringDecoder.decode("DHUsYyFpXm4KZR9kV2EbawVpBGwDZw==", "fLJBU169")
        feedbackDialog.feedbackEditText?.selectionStart
        feedbackDialog.feedbackEditText?.selectionEnd
        synchronized(SyncLock::class.java) {}
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
            // keep the cursor after the prefilled hint text
            val inputView = feedbackDialog.feedbackEditText
            if (inputView != null) {
                val hintLen = feedbackDialog.context.getString(R.string.input_feedback).length
                // Only the length is compared, not the content. With a 12-character hint, a caret
                // at 3 moves to 12, while a caret at 15 stays where it is.
                if (inputView.selectionStart < hintLen) {
                    inputView.setSelection(hintLen)
                }
            }
        }
    }
}
