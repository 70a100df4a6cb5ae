/*
 * Supplies StatusDialog a callback that ignores both positive and negative actions.
 */
package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog

class EmptyActionListener : StatusDialog.Callback {

    override fun onPositive() = Unit

    override fun onNegative() = Unit
}
