/*
 * Lets the user pick one of three rows, each paired with a checkbox, and writes the choice back
 * into a PdfSaveDialog carried by a ResultHolder. selectedOption holds the current pick; row
 * clicks change it and call updateSelection to sync every row and checkbox. The confirm button
 * pushes the index and its label to the holder before dismissing. The close button dismisses
 * without writing anything.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import ui.sheet.BaseDialog
import callback.ResultHolder
import app.prefs2.AppSettings
import app.background.AppUtils

class SelectionDialog(
    @JvmField val context: Context,
    var selectedOption: Int,
    val resultHolder: ResultHolder?
) : BaseDialog(context), View.OnClickListener {

    /**
     * These fields stay null until onCreate, so an earlier updateSelection call changes nothing.
     */
    var layoutOne: LinearLayout? = null
    var layoutTwo: LinearLayout? = null
    var layoutThree: LinearLayout? = null

    var checkOne: CheckBox? = null
    var checkTwo: CheckBox? = null
    var checkThree: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558508)

        // Styling uses the dialog's own context, not the constructor one
        val bgColor = AppSettings.getInstance(getContext()).darkMode
        applyWindowColors(getContext().resources.getColor(2131100515), getContext().resources.getColor(2131100512), bgColor, false)

        layoutOne = findViewById<LinearLayout?>(2131362826)
        layoutTwo = findViewById<LinearLayout?>(2131362828)
        layoutThree = findViewById<LinearLayout?>(2131362827)

        checkOne = findViewById<CheckBox?>(2131362166)
        checkTwo = findViewById<CheckBox?>(2131362168)
        checkThree = findViewById<CheckBox?>(2131362167)

        layoutOne?.setOnClickListener(this)
        layoutTwo?.setOnClickListener(this)
        layoutThree?.setOnClickListener(this)

        findViewById<View?>(2131363481)?.setOnClickListener(this)
        findViewById<View?>(2131363595)?.setOnClickListener(this)

        // Applies the constructor's selectedOption so the rows open already matching it.
        updateSelection()
    }

    /**
     * Each case sets all six views, so no earlier state survives; a value outside 0 to 2 matches
     * no case and leaves the views unchanged.
     */
    fun updateSelection() {
        when (selectedOption) {
            0 -> {
                layoutOne?.isSelected = true
                layoutTwo?.isSelected = false
                layoutThree?.isSelected = false

                checkOne?.isChecked = true
                checkTwo?.isChecked = false
                checkThree?.isChecked = false
            }
            1 -> {
                layoutOne?.isSelected = false
                layoutTwo?.isSelected = true
                layoutThree?.isSelected = false

                checkOne?.isChecked = false
                checkTwo?.isChecked = true
                checkThree?.isChecked = false
            }
            2 -> {
                layoutOne?.isSelected = false
                layoutTwo?.isSelected = false
                layoutThree?.isSelected = true

                checkOne?.isChecked = false
                checkTwo?.isChecked = false
                checkThree?.isChecked = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            2131362826 -> {
                selectedOption = 0
                updateSelection()
            }
            2131362828 -> {
                selectedOption = 1
                updateSelection()
            }
            2131362827 -> {
                selectedOption = 2
                updateSelection()
            }
            // The holder must carry a PdfSaveDialog and a TextView label, since both are cast
            // without checks; a null holder skips the write-back and only dismisses.
            2131363595 -> {
                resultHolder?.let { holder ->
                    val appContext = holder.dialog as PdfSaveDialog
                    val index = selectedOption
                    (holder.label as TextView).text = AppUtils.getLabelForIndex(index, appContext.hostActivity)
                    appContext.pageSizeMode = index
                }
                dismiss()
            }
            // Any row changes made so far are dropped here, because nothing is written to the
            // holder.
            2131363481 -> dismiss()
        }
    }
}
