package lists

import adapter.FunctionItemAdapter
import app.util.ImageItem

/** Observer body of the edit grid (section 1): puts the observed list into the adapter. */
class AdapterDataSetter(private val adapter: FunctionItemAdapter, private val section: Int) : (List<ImageItem>) -> Unit {
    /**
     * section is not read; each observed list goes to the adapter.
     */
    override fun invoke(list: List<ImageItem>) {
        adapter.setItems(list)
    }
}
