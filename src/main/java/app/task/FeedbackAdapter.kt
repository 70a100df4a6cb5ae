package app.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

class FeedbackAdapter(
    val items: ArrayList<FeedbackOption>,
    val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var compactLayout = false

    interface SelectionListener {
        fun onReasonClick(option: FeedbackOption)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (compactLayout) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.item_feedback_small, parent, false)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.item_feedback, parent, false)
        }
        return ReasonViewHolder(view)
    }

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label = itemView.findViewById<TextView>(R.id.directionTextView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ReasonViewHolder
        val item = items[position]
        holder.label.text = item.content
        holder.label.isSelected = item.selected
        holder.itemView.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(holder.adapterPosition)
            listener.onReasonClick(item)
        }
    }

    fun getSelectedItems() = ArrayList(items.filter { it.selected })

}
