/*
 * Gives StatusDialog a callback whose positive and negative actions do nothing.
 */
package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog

class EmptyActionCallback : StatusDialog.Callback {

    override fun onPositive() = Unit

    override fun onNegative() = Unit
}
