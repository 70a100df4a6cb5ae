package importing

import android.app.Dialog
import app.layout.TaskProgressController
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager

/**
 * Runs the import of [images] once the storage check has answered: with room enough, the activity
 * keeps [controller] for the progress dialog and the conversion starts, reporting to the activity's
 * progress listener; without room, the progress dialog is closed (the storage warning is shown).
 */
class ImportAction(
    val mode: Int,
    val activity: ImportImageActivity,
    val images: ArrayList<Image>,
    val controller: TaskProgressController
) : StorageDialog.ResultCallback {

    override fun onResult(granted: Boolean) {
        if (granted) {
            // The controller and listener are set before the conversion starts, so progress
            // reported from its start already reaches them.
            activity.progressController = controller
            ConversionManager.progressListener = activity.zoomListener
            // A file item without a name passes an empty name.
            ConversionManager.startConversion(activity.fileItem.name ?: "", images)
        } else {
            (controller.dialog as? Dialog)?.dismiss()
        }
    }
}
