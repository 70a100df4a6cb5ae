package app.itemlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val title: TextView = view.findViewById<TextView>(R.id.title)!!

    @JvmField
    val icon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.icon)!!
}
