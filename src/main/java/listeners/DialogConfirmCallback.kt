package listeners

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment

/**
 * Answer of a status dialog for a fragment, picked by kind.
 * 12: the tools list's all-files access dialog (Android 11+): its action button (onNegative, as in
 * app.base.ManagePermissionCallback) asks for the access.
 */
class DialogConfirmCallback(@JvmField val target: Any, @JvmField val kind: Int) : StatusDialog.Callback {
    override fun onNegative() {
        // Only kind 12 acts. Other kinds, and the positive button, do nothing.
        when (kind) {
            12 -> (target as ToolsFilesFragment).requestScan()
        }
    }

    override fun onPositive() {}
}
