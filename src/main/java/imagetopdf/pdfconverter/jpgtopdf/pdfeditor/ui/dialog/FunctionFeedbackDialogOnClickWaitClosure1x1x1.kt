/*
 * Runs the feedback submission inside a coroutine scope. With at least one option selected, it
 * marks the dialog submitted, clears needsRefresh in AppSettings and saves, builds an email body
 * from the selected options plus the typed text, and launches EmailShareHelper.sendEmail on the
 * main dispatcher. It returns early, with submitted false and nothing logged, when the only
 * selection is the others option and the text still equals the input_feedback string. Every other
 * path ends by logging the selection, including when nothing is selected.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.net.Uri
import android.text.TextUtils
import app.task.FeedbackAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.EmailShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs2.AppSettings
import app.image.io.StringDecoder

internal class FunctionFeedbackDialogOnClickWaitClosure1x1x1(
    private val feedbackAdapter: FeedbackAdapter,
    private val view: FunctionFeedbackDialog
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (feedbackAdapter.getSelectedItems().size > 0) {
            if (feedbackAdapter.getSelectedItems().size == 1 && feedbackAdapter.getSelectedItems()[0].content == view.context.getString(R.string.others)) {
                // 如果选择的是其他，但是也没有输入文字，就不再提示
                val emailContent = view.feedbackEditText?.text?.toString()
                if (emailContent == view.context.getString(R.string.input_feedback)) {
                    view.submitted = false
                    return
                }
            }

            view.submitted = true

            val appSettings = AppSettings.getInstance()
            appSettings.needsRefresh = false
            appSettings.save()

            val stringBuilder = StringBuilder(
                StringDecoder.decode("GGEwOg==", "VZ3X1fhj")
            )

            var valid = 0

            view.feedbackOptions?.forEach { feedbackOption ->
                if (feedbackOption.selected) {
                    // The first selected option gets no separator and each later one is preceded
                    // by one, so three selections give two separators.
                    if (valid++ > 0) {
                        stringBuilder.append(
                            StringDecoder.decode("LA==", "kwAAmlG9")
                        )
                    }
                    if (TextUtils.equals(
                            feedbackOption.content,
                            view.context.getString(R.string.others)
                        )
                    ) {
                        stringBuilder.append(
                            StringDecoder.decode("ImUgIA5lFHQCcmU=", "tpOnPYrc")
                        )
                    } else {
                        stringBuilder.append(feedbackOption.content)
                    }
                }
            }

            // build input contents
            var inputContent = ""
            // The typed text, followed by three newlines, is included only when the last option in
            // feedbackOptions is selected. Otherwise the body is just the option list.
            val optionItem = view.feedbackOptions?.let { it.lastOrNull() }
            if (optionItem?.selected == true) {
                inputContent = view.feedbackEditText?.text?.toString() + "\n\n\n"
            }

            val photoUriList = ArrayList<Uri>()
            // The email is sent from a coroutine on the main dispatcher, using the dialog's
            // activity and an empty attachment list.
            coroutineScope.launch(Dispatchers.Main) {
                val emailContent = inputContent + stringBuilder
                EmailShareHelper.sendEmail(view.activity, emailContent, photoUriList, FlagCallback())
            }
        }

        FunctionFeedbackDialog.logSelectedOptions(view, feedbackAdapter.getSelectedItems(), true)
    }
}
