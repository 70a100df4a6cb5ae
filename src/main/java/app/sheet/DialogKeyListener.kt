package app.sheet

import android.content.DialogInterface
import android.view.KeyEvent
import app.image.io.StringDecoder

class DialogKeyListener(val dialog: UpgradeDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && this.dialog.mode == StringDecoder.decode("", "")
    }
}
