package events

import model.FileItem

/** Hears the file that a conversion or save of a reader screen made (null when there is none). */
interface OnSaveListener {
    /**
     * Null means no file came out, so implementations must handle it.
     */
    fun handleConvertResult(fileItem: FileItem?)
}
