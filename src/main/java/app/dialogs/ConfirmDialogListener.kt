/*
 * Implements DeleteConfirmDialog.DeleteCallback with confirm and delete both doing nothing when
 * called.
 */
package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DeleteConfirmDialog

class ConfirmDialogListener : DeleteConfirmDialog.DeleteCallback {

    override fun onConfirm() = Unit

    override fun delete() = Unit
}
