package merge

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Finishes a merge once the storage check has answered: with room enough, the merged PDF is
 * registered as the result (and [saved] counts it); without room, it is deleted and the merge
 * reports failure, as when the merge itself fails.
 */
class SaveMergedAction(val outputFile: File, val saved: AtomicReference<Int?>) : StorageDialog.ResultCallback {

    override fun onResult(granted: Boolean) {
        if (granted) {
            ConvertTaskManager.registerConvertedFile(outputFile.absolutePath)
            // A null count starts from 0, so the first save leaves 1; later saves add to it.
            saved.set((saved.get() ?: 0) + 1)
        } else {
            try {
                outputFile.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Messages still queued are dropped first, so none of them runs after the failure
            // message.
            ConvertTaskManager.handler.removeCallbacksAndMessages(null)
            ConvertTaskManager.handler.sendEmptyMessage(12)
        }
    }
}
