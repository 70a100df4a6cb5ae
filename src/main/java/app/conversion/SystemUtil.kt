package app.conversion

import android.content.Context
import executor.AppExecutors
import app.files.store.FileRecordStore
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import model.FileItem

/** Stores changed file records (a renamed file's new name and path) off the main thread, and puts them in the loaded lists. */
object SystemUtil {
    @JvmStatic
    fun buildFilesAsync(context: Context?, items: List<FileItem>) {
        // The application context, so the queued work keeps no Activity alive; a null context
        // stores nothing.
        val appContext = context?.applicationContext ?: return
        AppExecutors.getInstance().diskExecutor.execute {
            for (item in items) {
                FileRecordStore.updateRecord(appContext, item)
                // Runs after each record's store write, so the lists get the record as saved.
                AdLoadState.getInstance(appContext).update(item)
            }
        }
    }
}
