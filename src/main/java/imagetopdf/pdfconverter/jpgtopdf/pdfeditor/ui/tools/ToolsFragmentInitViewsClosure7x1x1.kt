package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import kotlinx.coroutines.CoroutineScope
import app.util.ImageItem

internal class ToolsFragmentInitViewsClosure7x1x1(
    private val fragment: ToolsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Drop the items with resource ids 14 and 16
        val filteredImages = fragment.viewModel.toolsList.value
            ?.filter { it.kind != 14 && it.kind != 16 }
            ?.let { ArrayList(it) }
            ?: arrayListOf()

        fragment.viewModel.toolsList.postValue(arrayListOf<ImageItem>().apply {
            addAll(filteredImages)
        })
    }
}
