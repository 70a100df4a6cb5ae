package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.net.Uri
import android.text.TextUtils
import app.task.FeedbackAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.EmailShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.RuntimeSettings
import app.image.io.StringDecoder

/**
 * Runs when feedback is submitted: records the picked options, builds the mail body and hands it
 * to the email helper, then reapplies the option state to the dialog.
 */
internal class FunctionFeedbackDialogOnClickWaitClosure1x1x1(
    private val feedbackAdapter: FeedbackAdapter,
    private val view: FunctionFeedbackDialog
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (feedbackAdapter.options.size > 0) {
            // A lone "others" pick whose input still holds the prefilled hint text counts as empty
            // feedback, so nothing is sent and submitted stays false.
            if (feedbackAdapter.options.size == 1 && feedbackAdapter.options[0].text == view.context.getString(R.string.others)) {
                // 如果选择的是其他，但是也没有输入文字，就不再提示
                val emailContent = view.inputView?.text?.toString()
                if (emailContent == view.context.getString(R.string.input_feedback)) {
                    view.submitted = false
                    return
                }
            }

            // Set before the mail is built so the dialog can tell a real send from the early
            // return above.
            view.submitted = true

            val appSettings = RuntimeSettings.getInstance()
            appSettings.needsRefresh = false
            appSettings.save()

            val stringBuilder = StringBuilder(
                StringDecoder.decode("GGEwOg==", "VZ3X1fhj")
            )

            var valid = 0

            view.feedbackOptions?.forEach { feedbackOption ->
                if (feedbackOption.checked) {
                    // Post-increment puts the separator before every checked option except the
                    // first, so three picks give "a, b, c" style output with two separators.
                    if (valid++ > 0) {
                        stringBuilder.append(
                            StringDecoder.decode("LA==", "kwAAmlG9")
                        )
                    }
                    // The "others" option is written as a fixed label instead of its localized
                    // text.
                    if (TextUtils.equals(
                            feedbackOption.text,
                            view.context.getString(R.string.others)
                        )
                    ) {
                        stringBuilder.append(
                            StringDecoder.decode("ImUgIA5lFHQCcmU=", "tpOnPYrc")
                        )
                    } else {
                        stringBuilder.append(feedbackOption.text)
                    }
                }
            }

            // build input contents
            var inputContent = ""
            val optionItem = view.feedbackOptions?.let { a9.o_2.y0(it) }
            if (optionItem?.checked == true) {
                // The typed text comes first, followed by three blank lines that separate it from
                // the option list appended after it.
                inputContent = view.inputView?.text?.toString() + "\n\n\n"
            }

            val photoUriList = ArrayList<Uri>()
            // The email is sent on the main thread because it starts an activity from the dialog's
            // host.
            coroutineScope.launch(Dispatchers.Main) {
                val emailContent = inputContent + stringBuilder
                EmailShareHelper.sendEmail(view.activity, emailContent, photoUriList, FlagCallback())
            }
        }

        // Runs even when no option is selected, so the dialog state is refreshed on every submit.
        FunctionFeedbackDialog.applyOptions(view, feedbackAdapter.options, true)
    }
}
