package app.conversion

import androidx.lifecycle.Observer
import model.FileItem
import app.picker.grid.FileListAdapter

class FileListObserver(private val adapter: FileListAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as ArrayList<FileItem>

        HomeFragment.defaultIndex

        val adapterItems = adapter.items
        adapterItems.clear()
        adapterItems.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
