/*
 * Runs once the storage dialog answers for one queued file. A refusal is reported at once as error
 * 0. Otherwise a background task loads the PDF at item.path, saves it to a temporary file next to
 * the target and renames it into place. Both outcomes go to the TaskConvertListener built here.
 */
package app.adapters

import android.app.Activity
import app.image.io.StorageHelper
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import model.FileItem
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * What follows the storage check of one queued file: with room enough the file is written anew
 * into the output folder (ConvertTaskManager.TaskConvertListener follows it), else it counts as failed.
 */
class Callback(private val item: FileItem, private val activity: Activity) : StorageDialog.ResultCallback {
    override fun onResult(granted: Boolean) {
        val outputPath = Ref.ObjectRef<String>()
        // The target is a new name from ConvertTaskManager in the external output folder; a null
        // item name is passed on as an empty string.
        outputPath.element = File(StorageHelper.getExternalOutputDir(), ConvertTaskManager.nextOutputName(item.name ?: "")).path
        // The document is written under the target path plus ".tmp", so the target name only
        // appears once the rename succeeds.
        val tempFile = File(outputPath.element + ".tmp")
        val listener = ConvertTaskManager.TaskConvertListener(Ref.IntRef(), outputPath, item, activity, tempFile)
        // A refusal writes nothing and no temporary file is created.
        if (!granted) {
            listener.onError(0, null)
            return
        }
        ExecutorManager.getDefaultExecutor().execute {
            try {
                // PDFBox's resources are loaded with the application context only when they are
                // not ready yet.
                if (!PDFBoxResourceLoader.isReady()) {
                    PDFBoxResourceLoader.init(activity.applicationContext)
                }
                // use closes the loaded document even when the save throws.
                PDDocument.load(File(item.path)).use { it.save(tempFile) }
                // renameTo reports failure by returning false, not by throwing, so that case is
                // sent as error 1 with no exception.
                if (tempFile.renameTo(File(outputPath.element))) {
                    listener.onSuccess(outputPath.element)
                } else {
                    listener.onError(1, null)
                }
            } catch (e: Exception) {
                // Any failure of the load, save or rename step arrives here as error 1, with its
                // cause.
                listener.onError(1, e)
            }
        }
    }
}
