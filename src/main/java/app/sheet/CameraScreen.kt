package app.sheet

import android.content.DialogInterface

/** Cancel listener of the UpgradeDialog: the host hears that the prompt was cancelled. */
class CameraScreen(val dialog: UpgradeDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // A null listener means nobody is told; the dialog argument goes unused.
        this.dialog.listener?.onCancel()
    }
}
