/*
 * A TextWatcher that, for type 0, tells an InputActivity after every edit, and for any other type
 * keeps the text of a FunctionFeedbackDialog's edit field starting with a string resource.
 * beforeTextChanged saves the text as it was before the edit into the dialog's initialText.
 * afterTextChanged runs later for the same edit and puts that saved text back when the prefix is
 * broken. The dialog is the state these two calls share.
 */
package app.task

import android.text.Editable
import android.text.TextWatcher
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FunctionFeedbackDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.Objects

// Type 0 notifies an InputActivity; any other type guards the input of a FunctionFeedbackDialog.
public class EditTextWatcher(page: Any, type: Int) : TextWatcher {
    @JvmField
    val type: Int
    @JvmField
    val page: Any?

    init {
        this.type = type
        this.page = page
    }

    private fun noOpBeforeTextChanged(p1: Int, p2: Int, p3: Int, text: CharSequence?) {}

    private fun noOpOnTextChanged(p1: Int, p2: Int, p3: Int, text: CharSequence?) {}

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> (page as InputActivity).onInputChanged()
            else -> {
                StringDecoder.decode("KnU5YzxpGm4xZSFkDGFTaw5pOGwqZw==", "gDXU1KwI")
                Objects.toString(editable)
                synchronized(SyncLock::class.java) {
                }
                val dialog = page as FunctionFeedbackDialog
                // Nothing is checked or restored when the dialog has no edit field or the field
                // holds no text.
                val content = dialog.feedbackEditText?.text?.toString() ?: return
                val template = dialog.context.getString(2131886329)

                // The match is case-sensitive. For a prefix such as "AB", editing "AB12" to "B12"
                // restores "AB12" and puts the cursor at 4. With no saved text, the edit stays.
                if (!content.startsWith(template, false)) {
                    val previous = dialog.initialText
                    if (previous != null) {
                        dialog.feedbackEditText?.setText(previous)
                        dialog.feedbackEditText?.setSelection(previous.length)
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(editable: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (type) {
            0 -> {}
            else -> {
                StringDecoder.decode("FHUAYwxpIG4VZT1kOmEXa3ZpJmxZZw==", "9GYPaTul")
                Objects.toString(editable)
                synchronized(SyncLock::class.java) {
                }
                (page as FunctionFeedbackDialog).initialText = editable.toString()
            }
        }
    }

    override fun onTextChanged(editable: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (type) {
            0 -> {}
            else -> {
                StringDecoder.decode("KnU5YzxpGm4xZSFkDGFTaw5pOGwqZw==", "QnLYVNKi")
                Objects.toString(editable)
                synchronized(SyncLock::class.java) {
                }
            }
        }
    }
}
