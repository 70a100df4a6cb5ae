package app.conversion

import androidx.lifecycle.Observer
import app.util.ToolItem
import app.itemlist.FileListAdapter

class FileListObserver(private val adapter: FileListAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as ArrayList<ToolItem>

        HomeFragment.defaultIndex

        val adapterItems = adapter.items
        adapterItems.clear()
        adapterItems.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
