package app.ui.dialog

import android.content.DialogInterface

/** Tells the message dialog's caller that the dialog is gone (kind 0). */
class DismissCallbackListener(val callback: ResultCallback?, val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            // Only kind 0 reports the dismiss. A null callback is skipped.
            0 -> callback?.perform()
        }
    }
}
