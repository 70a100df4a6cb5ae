package androidx.media3.exoplayer

import android.content.DialogInterface
import app.base.BasePreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2

/**
 * Dismiss listener of the reader's "set as default reader" dialog for one file type: when the user
 * leaves it without choosing to set the app, the reader forgets the document it kept for the
 * return from the system's chooser. A dialog the reader itself cancelled changes nothing.
 */
class y_2(private val activity: BasePreviewActivity, private val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal the reader caused by cancelling is used up here: the flag resets so the next
        // dismissal counts again.
        if (activity.dismissedByCancel) {
            activity.dismissedByCancel = false
            return
        }
        // Only a dialog for this listener's own file type counts, and only when the user did not
        // confirm it.
        if (dialog is DefaultReaderDialog2 && dialog.type == type && !dialog.confirmed) {
            activity.clearDefaultReaderState()
        }
    }
}
