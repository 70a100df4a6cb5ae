package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.content.DialogInterface

/** Starts the counter's roll once its dialog shows. */
class CounterShowListener(val dialog: NumberCounterDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        // A null numberView leaves the dialog showing with no roll.
        dialog.numberView?.start()
    }
}
