/*
 * Keeps its own ArrayList copied from ConvertTaskManager.queue when built, so reorders change that
 * copy and later queue changes are not seen. Moves arrive through onPageRangeChanged, which
 * rotates one item into its new place and records that the order changed; onPageReset rebinds
 * every row. The drag handle is shown only when draggable.
 */
package app.picker.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.file.scan.TouchHandler
import app.task.ActionClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PageEventListener
import model.FileItem
import java.util.Collections

/**
 * The files picked for a tool (ConvertTaskManager.queue), in their order: each row can be removed
 * (ActionClickListener 1) or dragged by its handle (TouchHandler 1) to reorder; a reorder sets changed.
 */
class SelectedFilesAdapter(private val fragment: Fragment, private val draggable: Boolean) :
    RecyclerView.Adapter<SelectedFilesAdapter.SelectedFileViewHolder>(), PageEventListener {

    interface OnItemClickListener {
        fun onFileRemoved(item: FileItem)
    }

    @JvmField
    val items: ArrayList<FileItem> = ArrayList(ConvertTaskManager.queue)

    @JvmField
    var listener: OnItemClickListener? = null

    @JvmField
    var touchHelper: ItemTouchHelper? = null

    /** True once the order was changed by a drag. */
    var changed = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFileViewHolder =
        SelectedFileViewHolder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_selected_file, parent, false))

    override fun onBindViewHolder(holder: SelectedFileViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.removeButton.setOnClickListener(ActionClickListener(1, holder, this))
        // The touch listener is set either way; a GONE handle receives no touches.
        holder.dragHandle.visibility = if (draggable) View.VISIBLE else View.GONE
        holder.dragHandle.setOnTouchListener(TouchHandler(1, this, holder))
    }

    override fun onPageSelected(page: Int) {
    }

    override fun onPageRangeChanged(first: Int, last: Int) {
        // Adjacent swaps carry the item at first to last: first 1, last 3 turns [a,b,c,d] into
        // [a,c,d,b]; first 3, last 1 gives [a,d,b,c].
        if (first < last) {
            for (i in first until last) Collections.swap(items, i, i + 1)
        } else {
            // Equal positions land here with an empty loop, leaving the list as is while still
            // setting changed.
            for (i in first downTo last + 1) Collections.swap(items, i, i - 1)
        }
        changed = true
        // One move notification matches the rotation, so only that row animates.
        notifyItemMoved(first, last)
    }

    override fun onPageReset() {
        notifyDataSetChanged()
    }

    class SelectedFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.selected_file_name)!!
        val removeButton: ImageView = view.findViewById<ImageView>(R.id.selected_file_remove)!!
        val dragHandle: ImageView = view.findViewById<ImageView>(R.id.selected_file_drag)!!
    }
}
