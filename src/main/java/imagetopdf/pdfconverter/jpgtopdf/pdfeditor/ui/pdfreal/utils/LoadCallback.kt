package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import model.FileItem

/** Told when the thumbnail of an item has been made. */
interface LoadCallback {
    fun onLoaded(item: FileItem)
}
