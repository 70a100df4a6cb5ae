/*
 * Suspend lambda object that opens the dialog's PDF, collects two figures, releases the reader in
 * finally, then posts one text update to the main dispatcher.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.pdfeditor.view.MuPDFCore
import app.file.scan.PdfPageRenderer

// Reads the page count and file size of the converted PDF, then shows them on the main thread.
internal class ConvertPDFSuccessDialogInitViewClosure3x1(
    private val dialog: ConvertPDFSuccessDialog,
    private val tvPdfInfo: TextView?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Defaults survive failures: if countPages throws, the text shows 0 pages and an empty
        // size, since formatFileSize is never reached.
        var pageCount = 0
        var sizeStr: String? = ""

        var core: MuPDFCore? = null
        try {
            core = PdfPageRenderer(dialog.context, dialog.filePath)
            pageCount = core.countPages()

            sizeStr = FileUtils3.formatFileSize(dialog.filePath)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Null only when the constructor threw, so there is nothing to release.
            core?.onDestroy()
        }

        // TextView changes belong on the main thread; a null tvPdfInfo makes the update a no-op.
        scope.launch(Dispatchers.Main) {
            tvPdfInfo?.setText(
                dialog.context.getString(
                    R.string.convert_success_version,
                    pageCount.toString(),
                    sizeStr
                )
            )
        }
    }
}
