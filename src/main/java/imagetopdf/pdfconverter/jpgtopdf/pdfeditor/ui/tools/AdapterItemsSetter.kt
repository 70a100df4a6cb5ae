package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import adapter.FunctionItemAdapter
import app.util.ImageItem

/** Observer body of the import grid: puts the observed list into the adapter. */
class AdapterItemsSetter(private val adapter: FunctionItemAdapter) : (List<ImageItem>) -> Unit {
    override fun invoke(list: List<ImageItem>) {
        adapter.setItems(list)
    }
}
