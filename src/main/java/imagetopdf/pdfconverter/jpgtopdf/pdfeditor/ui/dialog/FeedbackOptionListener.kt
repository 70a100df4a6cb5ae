package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.view.View
import android.view.inputmethod.InputMethodManager
import keyboard.KeyboardUtils
import app.image.io.StringDecoder
import app.task.FeedbackAdapter
import app.task.FeedbackOption

// Shows the free-text field with the keyboard while the "other" option is checked.
class FeedbackOptionListener(private val dia: FunctionFeedbackDialog) :
    FeedbackAdapter.SelectionListener {
    override fun onReasonClick(option: FeedbackOption) {
        if (option.content == dia.context.getString(2131886675)) {
            if (option.selected) {
                dia.feedbackEditText?.run {
                    setSelection(length())
                }
                dia.feedbackEditText?.visibility = if (option.selected) View.VISIBLE else View.GONE
                dia.feedbackEditText?.requestFocus()
                (dia.feedbackEditText!!.context
                    .getSystemService(
                        StringDecoder.decode("", "")
                    ) as InputMethodManager?)
                    ?.showSoftInput(dia.feedbackEditText, InputMethodManager.SHOW_FORCED)
            } else {
                KeyboardUtils.hideKeyboard(dia.context, dia.feedbackEditText)
                dia.feedbackEditText?.visibility = View.GONE
                dia.feedbackEditText?.clearFocus()
            }
        }
    }
}
