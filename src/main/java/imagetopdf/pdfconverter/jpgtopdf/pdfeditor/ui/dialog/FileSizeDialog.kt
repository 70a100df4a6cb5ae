/*
 * Shows a dialog with two byte counts, formatted as short file sizes, and a hint giving a third
 * byte count, all read from ConvertTaskManager when the dialog is created. One button calls the
 * listener's onClose and then dismisses, while the other only dismisses. The size row and hint are
 * filled only when ConvertTaskManager.idToPair has at least one entry; otherwise the layout's own
 * content stays.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import ui.sheet.BaseDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import app.prefs2.AppSettings

class FileSizeDialog(
    @JvmField val context: Context,
    @JvmField val listener: CloseListener?
) : BaseDialog(context) {

    /**
     * Only the first button calls this; dismissing through the other button does not.
     */
    interface CloseListener {
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558528)

        // The dark-mode setting is read on each onCreate, so a changed setting shows the next time
        // the dialog is built.
        val bgColor = AppSettings.getInstance(context).darkMode
        applyWindowColors(context.resources.getColor(2131100515), context.resources.getColor(2131100512), bgColor, false)

        // The listener runs before dismiss, while the dialog is still showing; with a null
        // listener the button just dismisses.
        findViewById<AppCompatTextView?>(2131363481)?.setOnClickListener {
            listener?.onClose()
            dismiss()
        }

        findViewById<AppCompatTextView?>(2131363597)?.setOnClickListener {
            dismiss()
        }

        val tvHint = findViewById<AppCompatTextView?>(2131363678)
        // All the size work sits inside this check, so a layout without the hint view also leaves
        // the size row unfilled.
        if (tvHint != null) {
            val tripleList = ConvertTaskManager.idToPair
            if (tripleList.isNotEmpty()) {
                val dataMap = findViewById<LinearLayout?>(2131362836)
                dataMap?.visibility = View.VISIBLE
                val preSize = findViewById<TextView?>(2131363645)
                val postSize = findViewById<TextView?>(2131363646)
                // Only the first value in the map's iteration order is shown, even when there are
                // several entries; a null pair or null side formats as zero bytes through the 0L
                // fallbacks.
                val pair = tripleList.values.firstOrNull()
                val preSizeStr = Formatter.formatShortFileSize(context, pair?.first ?: 0L)
                val postSizeStr = Formatter.formatShortFileSize(context, pair?.second ?: 0L)
                preSize?.text = preSizeStr
                postSize?.text = postSizeStr

                // The saved figure is a separate field in ConvertTaskManager, not the difference
                // of the two sizes shown above.
                val savingSize = ConvertTaskManager.savedBytes
                val savingSizeStr = Formatter.formatShortFileSize(context, savingSize)
                tvHint.text = context.getString(2131886419, savingSizeStr)
            }
        }
    }
}
