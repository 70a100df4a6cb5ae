/*
 * Supplies ConfirmDialog3 a listener that ignores both accept and decline.
 */
package app.dialogs

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog3

class EmptyPickerListener : ConfirmDialog3.ConfirmListener {

    override fun accept() = Unit

    override fun decline() = Unit
}
