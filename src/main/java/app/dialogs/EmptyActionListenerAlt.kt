/*
 * A StatusDialog callback whose positive and negative handlers are both empty.
 */
package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog

class EmptyActionListenerAlt : StatusDialog.Callback {

    override fun onPositive() = Unit

    override fun onNegative() = Unit
}
