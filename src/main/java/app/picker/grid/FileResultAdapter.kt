/*
 * Binds each FileItem of the list it was given to a row inflated from item_tool_result_file,
 * showing the name and a short size text, and forwards taps to onItemClickListener when one is
 * set. The list is read as held, so its owner must notify the adapter after changing it.
 */
package app.picker.grid

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import model.FileItem

/** The files a tool produced: one row (name, size) each; a tap hands the row's position to the listener. */
class FileResultAdapter(private val context: Context, private val items: List<FileItem>) :
    RecyclerView.Adapter<FileResultAdapter.ResultViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tool_result_file, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // formatShortFileSize turns the byte count into a rounded, locale-aware unit string such
        // as kB or MB.
        holder.size.text = Formatter.formatShortFileSize(context, item.getSize())
        // The position is read when tapped, so it follows moves but can be NO_POSITION for a row
        // being removed.
        holder.itemView.setOnClickListener { v -> onItemClickListener?.onItemClick(v, holder.adapterPosition) }
    }

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tool_result_file_name)!!
        val size: TextView = view.findViewById<TextView>(R.id.tool_result_file_size)!!
    }
}
