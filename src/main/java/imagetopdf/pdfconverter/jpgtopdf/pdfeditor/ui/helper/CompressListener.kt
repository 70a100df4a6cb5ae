package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

/**
 * Hears one PDF compression: its progress in percent, its failure with a message, and its end
 * with the size it came to (the screen then shows the result dialog).
 */
interface CompressListener {
    fun onProgress(progress: Int)

    fun onFailed(message: String?)

    fun onSuccess(size: Long?)
}
