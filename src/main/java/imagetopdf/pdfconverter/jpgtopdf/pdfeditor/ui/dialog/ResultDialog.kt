/*
 * Shows a two-button result dialog whose message inserts one of two strings into a format string,
 * picking the string by mode. Each button calls its own ResultListener method and then dismisses;
 * with a null listener the buttons only dismiss.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import ui.sheet.BaseDialog
import app.prefs2.AppSettings

class ResultDialog(val activity: FragmentActivity, val mode: Int, @JvmField val listener: ResultListener?) : BaseDialog(activity) {
    interface ResultListener {
        fun onFirstAction()
        fun onSecondAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558538)
        val c = activity
        val bgColor = AppSettings.getInstance(c).darkMode
        val topColor = c.resources.getColor(2131100515)
        val bottomColor = c.resources.getColor(2131100512)
        applyWindowColors(topColor, bottomColor, bgColor, false)

        // Only mode 5 is singled out; every other value, including unknown ones, gets the second
        // string.
        val folderType = if (mode == 5) c.getString(2131886443) else c.getString(2131886441)
        findViewById<AppCompatTextView>(2131363678)?.text = String.format(c.getString(2131886737), folderType)

        findViewById<AppCompatTextView>(2131363481)?.setOnClickListener {
            listener?.onFirstAction()
            dismiss()
        }
        findViewById<AppCompatTextView>(2131363597)?.setOnClickListener {
            listener?.onSecondAction()
            dismiss()
        }
    }
}
