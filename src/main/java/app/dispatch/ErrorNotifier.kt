package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.export.PdfExporter
import app.files.store.FileRecordStore
import app.listener.TabFileFragment
import app.picker.grid.ImageGridAdapter2
import app.velterix.ItemHolder
import com.zaldadex.pdfscanner.cameralib.camera.CameraHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import model.FileItem

/**
 * A task posted after some work ends (often after it failed); [mode] says what [first] and
 * [second] are:
 * 1 a TabFileFragment and the files it loaded: the list shows them;
 * 2 a CameraHelper and its listener: the picture did not come in time, the camera screen ends;
 *   otherwise any owner and a FileItem whose favourite flag changed: the record is saved;
 * 5 an image view and the path that could not be decoded: the user is told;
 * 6 the captured files and the CameraActivity: the capture is kept as a draft;
 * 13 the load-failure handler of a picker cell and the cell: the cell's thumbnail is cleared;
 * 15 a WPSPreviewActivity opened without a record: the record of its file is looked up;
 * 17 a context and a message: the message is shown in the middle of the screen;
 * 27 a context and an intent: the screen is started without animation;
 * 28 an ItemHolder and a MIME type (or an Image whose file type) it does not take: the user is told.
 */
class ErrorNotifier(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        // Unlisted modes do nothing. Every cast below throws ClassCastException if the pair does
        // not match the mode.
        when (mode) {
            1 -> {
                val fragment = first as TabFileFragment
                @Suppress("UNCHECKED_CAST")
                val loaded = second as ArrayList<FileItem>
                // The list is cleared and refilled in place, so anything holding fragment.items
                // sees the new files.
                fragment.items.clear()
                fragment.items.addAll(loaded)
                // A fragment without an adapter still hides its loading view and updates its empty
                // view.
                fragment.adapter?.updateItems(fragment.items, fragment.sorter, false)
                fragment.hideLoadingView()
                fragment.updateEmptyView()
            }
            2 -> {
                // Mode 2 has two meanings, told apart only by the type of first.
                if (first is CameraHelper) {
                    (second as CameraActivity).finishWithResult()
                } else {
                    FileRecordStore.updateRecord(PdfApplication.instance, second as FileItem)
                }
            }
            5 -> {
                val context = (first as View).context
                MessageUtils.postToast(context, context.getString(R.string.image_load_error_msg))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val files = first as ArrayList<CaptureImageFile>
                val activity = second as CameraActivity
                // With no capture cover view, the capture type falls back to 0.
                val captureType = activity.captureCoverView?.captureType ?: 0
                PdfExporter.saveImages(4, files, activity.taskId, captureType)
            }
            // Only the cell in second is used here; the handler in first is not read.
            13 -> (second as ImageGridAdapter2.ImageViewHolder).thumbnail.setImageDrawable(null)
            15 -> {
                val activity = first as WPSPreviewActivity
                // Reload is asked for whether or not a record was found. Without a handler, no
                // message is sent.
                activity.currentDocument = FileRecordStore.findRecordByPath(activity, activity.filePath)
                activity.handler?.sendEmptyMessage(activity.MSG_RELOAD)
            }
            17 -> ToastUtils.showTextToast(first as Context, second as String)
            27 -> {
                val context = first as Context
                // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK on
                // the intent.
                context.startActivity(second as Intent)
                if (context is Activity) {
                    // Passing 0 for both removes the enter and exit animation. This is only
                    // possible from an activity.
                    context.overridePendingTransition(0, 0)
                }
            }
            28 -> {
                val activity = (first as ItemHolder).activity
                // An Image shows its name. Any other second is appended as text, so a null second
                // shows as "null".
                Toast.makeText(activity, activity.getString(R.string.picker_unsupported_image) + ((second as? Image)?.name ?: second), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
