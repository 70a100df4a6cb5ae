package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import adapter.FunctionItemAdapter
import app.util.ImageItem

/** Observer body of the tools grid (section 0): puts the observed list into the adapter. */
class AdapterListSetter(private val adapter: FunctionItemAdapter, private val section: Int) : (List<ImageItem>) -> Unit {
    override fun invoke(list: List<ImageItem>) {
        adapter.setItems(list)
    }
}
