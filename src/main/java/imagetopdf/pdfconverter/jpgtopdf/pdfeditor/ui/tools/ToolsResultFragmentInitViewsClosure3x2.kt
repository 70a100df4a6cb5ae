/*
 * Suspend closure that fills the result screen's subtitle, size, result label and bottom bar from
 * fragment.currentItem. It leaves the views untouched when there is no current item.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.view.View
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import kotlinx.coroutines.CoroutineScope

/**
 * Subtitle, size, result label and the bottom action bar for the current item.
 */
internal class ToolsResultFragmentInitViewsClosure3x2(
    private val fragment: ToolsResultFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val item = fragment.currentItem

        if (item != null) {
            fragment.subtitleView?.text = item.name
            fragment.setupPathText(fragment.sizeView, true)

            // Mode 6 shows saved_zero when savedBytes is 0 and saved_percent otherwise; mode 8
            // shows merged_file, and other modes label the item as a PDF or a document.
            val value = if (fragment.mode == 6) {
                if (ConvertTaskManager.savedBytes == 0L) {
                    fragment.getString(R.string.saved_zero)
                } else {
                    fragment.getString(R.string.saved_percent)
                }
            } else if (fragment.mode == 8) {
                fragment.getString(R.string.merged_file)
            } else {
                if (item.isPdf) {
                    fragment.getString(R.string.pdf)
                } else {
                    fragment.getString(R.string.document)
                }
            }
            fragment.pageCountView?.text = value

            // The bottom action bar appears only for PDF items.
            val barVisibility = if (item.isPdf) View.VISIBLE else View.GONE
            fragment.bottomBar?.visibility = barVisibility
        }
    }
}
