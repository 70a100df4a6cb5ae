package actions

import android.view.View
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment

/**
 * Work posted to the main thread for a file list fragment, picked by kind.
 * 15: the tools list finished loading: the loading view goes and the list and search button come back
 * (the reverse of app.background.TaskRunnable's kind 17).
 */
class FragmentTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                // The cast holds only for kind 15, so target must be a ToolsFilesFragment there.
                val fragment = target as ToolsFilesFragment
                // When the fragment is not ready, the views keep their loading state.
                if (!fragment.isReadyToLoad()) {
                    return
                }
                // Each view may be null; a missing one is skipped rather than failing.
                fragment.loadingView?.visibility = View.GONE
                fragment.recyclerView?.visibility = View.VISIBLE
                fragment.searchOpenButton?.visibility = View.VISIBLE
            }
        }
    }
}
