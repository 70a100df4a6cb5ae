/*
 * Suspend closure that writes a page number into the title view and, when a bitmap is given, shows
 * it as the thumbnail.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the page number text and, when present, the first page thumbnail.
 */
internal class ToolsResultFragmentInitViewsClosure3x3x2(
    private val fragment: ToolsResultFragment,
    private val pageNum: String?,
    private val firstPageBitmap: Bitmap?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.titleView?.text = pageNum
        val bitmap = firstPageBitmap

        // A null bitmap leaves the thumbnail view showing whatever image it already has.
        if (bitmap != null) {
            fragment.thumbnailView?.setImageBitmap(bitmap)
        }
    }
}
