package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialog

/** Dismisses the dialog when run. */
class DismissRunnable(
    private val dialog: ProgressDialog
) : Runnable {

    /**
     * Dismisses the wrapped progress dialog.
     */
    override fun run() = dialog.dismiss()
}
