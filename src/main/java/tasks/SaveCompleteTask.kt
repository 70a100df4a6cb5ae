package tasks

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity

/** Runs on the UI thread for a filter save run; type 22: an image starts saving, so the progress dialog is shown. */
class SaveCompleteTask(private val callback: FilterImageActivity.FilterCallback, private val type: Int) : Runnable {

    override fun run() {
        // Other types do nothing; this runnable never hides the dialog.
        if (type == 22) {
            val host = callback.host
            host.progressHelper.showDialog(host)
        }
    }
}
