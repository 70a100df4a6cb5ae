/*
 * Keeps its own copy of the tool items and binds each one to a cell showing its icon, title and
 * optional badge. setItems replaces the whole copy and redraws everything. The listener is
 * optional and read at tap time, so it can be set after the cells are bound.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageItem
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

/** Grid of the tools screen: one cell (icon, title, badge) per ImageItem; a tap hands the item to the listener. */
class FunctionItemAdapter(private val context: Context) : RecyclerView.Adapter<FunctionItemAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(e: ImageItem)
    }

    var listener: OnItemClickListener? = null

    val items = ArrayList<ImageItem>()

    /**
     * A null list empties the grid and does not fail.
     */
    fun setItems(list: List<ImageItem>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_tools_function, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.title)
        holder.badge.visibility = if (item.showBadge) View.VISIBLE else View.GONE
        // The click captures the bound item rather than its position, so a tap reports that exact
        // object.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks any of these ids fail when the holder is built, rather
         * than later on bind.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.tools_function_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.tools_function_title)!!
        val badge: View = view.findViewById<View>(R.id.tools_function_badge)!!
    }
}
