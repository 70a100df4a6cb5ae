package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast

/**
 * Item clicks of the debug screen's settings list: the chosen item's text is shown, then the list
 * closes.
 */
class SettingsActionListener(
    private val activity: Activity,
    private val items: Array<String>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Button clicks pass negative indices, which lie outside items. No toast is shown for
        // them, but the list still closes.
        if (which in items.indices) {
            Toast.makeText(activity, items[which], Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
