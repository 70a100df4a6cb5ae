package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import model.FileItem

internal class ToolsFilesFragmentOnFilterResultClosure2x1(
    private val fragment: ToolsFilesFragment,
    private val selectedList: AtomicReference<ArrayList<FileItem>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (fragment.hasLoaded) {
                fragment.updateListView()
            } else {
                fragment.adapter!!.updateItems(fragment.items, fragment.sorter, false)
                if (fragment.listMode == 8 && fragment.canShowHint) {
                    fragment.canShowHint = false
                    val element: ArrayList<FileItem>? = selectedList.get()
                    if (element != null && !element.isEmpty()) {
                        fragment.adapter!!.setItems(element, 0)
                        fragment.selectedList.addAll(element)
                        fragment.updateSelectionUi()
                    }
                }
                if (fragment.items.isEmpty()) {
                    val searchOpenButton: ImageView? = fragment.searchOpenButton
                    if (searchOpenButton != null) {
                        searchOpenButton.setVisibility(View.GONE)
                    }
                    if (fragment.hasLoaded) {
                        val infoText: TextView? = fragment.infoText
                        if (infoText != null) {
                            infoText.setText(R.string.media_no_search_result)
                        }
                    } else {
                        val infoText: TextView? = fragment.infoText
                        if (infoText != null) {
                            infoText.setText(R.string.empty_note)
                        }
                    }
                } else {
                    val searchOpenButton: ImageView? = fragment.searchOpenButton
                    if (searchOpenButton != null) {
                        searchOpenButton.setVisibility(View.VISIBLE)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
