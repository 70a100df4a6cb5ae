package handlers

import callback.DialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment

/**
 * Answer of a confirm dialog for a fragment, picked by kind.
 * 15: the tools list's storage dialog (before Android 11): confirming asks for the storage permission.
 */
class DialogActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : DialogListener {
    override fun onConfirm() {
        // Any other kind does nothing on confirm. For kind 15 the target must be a
        // ToolsFilesFragment, or the cast throws.
        when (kind) {
            15 -> (target as ToolsFilesFragment).requestScan()
        }
    }

    override fun onCancel() {}
}
