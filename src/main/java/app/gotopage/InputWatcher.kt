package app.gotopage

import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog

class InputWatcher(
    val owner: Dialog,
    val type: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val dialog = owner as PageJumpDialog
                if (TextUtils.isEmpty(s)) {
                    val clearButton = dialog.clearButton
                        ?: throw UninitializedPropertyAccessException(
                            StringDecoder.decode("", "")
                        )
                    clearButton.visibility = View.INVISIBLE
                } else {
                    val clearButton = dialog.clearButton
                        ?: throw UninitializedPropertyAccessException(
                            StringDecoder.decode("", "")
                        )
                    clearButton.visibility = View.VISIBLE
                }
            }
            else -> {
                val dialog = owner as TextInputDialog
                if (dialog.isDirty) {
                    // Keep only the characters the validation pattern does not match
                    val sb = StringBuilder()
                    if (!TextUtils.isEmpty(s)) {
                        val parts = s.toString().split("").toTypedArray()
                        for (i in parts.indices) {
                            val matcher = dialog.validationPattern!!.matcher(parts[i])
                            if (!matcher.find()) {
                                sb.append(parts[i])
                            }
                        }
                    }
                    if (!sb.toString().equals(s.toString())) {
                        dialog.editText.setText(sb.toString())
                        dialog.editText.setSelection(sb.toString().length)
                    }
                }
                if (s.toString().isNotEmpty()) {
                    dialog.clearButton.visibility = View.VISIBLE
                    dialog.confirmButton.visibility = View.VISIBLE
                } else {
                    dialog.clearButton.visibility = View.GONE
                    dialog.confirmButton.visibility = View.GONE
                }
            }
        }
    }

    private fun onChangeOne(start: Int, count: Int, after: Int, s: CharSequence?) {}

    private fun onChangeTwo(start: Int, count: Int, after: Int, s: CharSequence?) {}

    private fun onChangeThree(start: Int, count: Int, after: Int, s: CharSequence?) {}

    private fun onChangeFour(start: Int, count: Int, after: Int, s: CharSequence?) {}
}
