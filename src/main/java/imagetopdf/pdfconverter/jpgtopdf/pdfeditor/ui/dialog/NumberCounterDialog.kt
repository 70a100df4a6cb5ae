/*
 * Shows a dialog with an animated count for values of 200 or more, hides the counter group for
 * smaller values, and leaves it as laid out when count is null. Each digit of the count becomes
 * one entry in each of two arrays handed to RandomTextView. A CounterShowListener is set as the
 * show listener. One button reports success to the listener before dismissing, and the other only
 * dismisses.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import ui.sheet.BaseDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.RandomTextView
import listener.CompletionListener
import app.prefs2.AppSettings

class NumberCounterDialog(val activity: FragmentActivity, val count: Int?, @JvmField val listener: CompletionListener?) : BaseDialog(activity) {
    /**
     * Stays null unless count is at least 200; it is assigned only in onCreate.
     */
    var numberView: RandomTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558529)
        val bgColor = AppSettings.getInstance(activity).darkMode
        applyWindowColors(activity.resources.getColor(2131100515), activity.resources.getColor(2131100512), bgColor, false)
        findViewById<AppCompatTextView?>(2131363597)?.setOnClickListener {
            listener?.onSuccess()
            dismiss()
        }

        findViewById<AppCompatTextView?>(2131363668)?.setOnClickListener {
            dismiss()
        }

        if (count != null) {
            // 199 hides the counter group, and 200 is the first value that shows it.
            if (count < 200) {
                val downloadCount = findViewById<ViewGroup?>(2131362814)
                downloadCount?.visibility = View.GONE
            } else {
                numberView = findViewById<RandomTextView?>(2131363277)
                numberView?.text = count.toString()
                val targetText = count.toString()
                // Lines to scroll per digit, capped at 10
                val countSequence = IntArray(targetText.length) { index ->
                    val char = targetText[index]
                    // Subtracting the code of '-' maps '0' to 3 and '7' to 10; '8' and '9' give 11
                    // and 12, which the cap lowers to 10. For 250 this gives [5, 8, 3].
                    var number: Int = char.code - '-'.code
                    if (number > 10) number = 10
                    number
                }

                val noisePerLevel = IntArray(targetText.length) { index ->
                    val char = targetText[index]
                    // Subtracting the code of '/' maps each digit to its value plus one, so 250
                    // gives [3, 6, 1].
                    val number: Int = char.code - '/'.code
                    number
                }

                // Both arrays have one entry per character of the count's text, which is also the
                // text set on the view above.
                numberView?.setSpeeds(noisePerLevel)
                numberView?.setScrollLine(countSequence)
            }
        }

        setOnShowListener(CounterShowListener(this))
    }
}
