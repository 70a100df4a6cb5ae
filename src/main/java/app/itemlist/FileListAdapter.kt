package app.itemlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.background2.DelegatingCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MultiClickListener
import app.util.ToolItem

class FileListAdapter(@JvmField val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<ToolItem>()

    @JvmField
    var callback: DelegatingCallback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val codeBlocks = holder as ItemViewHolder
        val item = items[position]

        codeBlocks.itemView.setOnClickListener(MultiClickListener(4, this, item))
        codeBlocks.icon.setImageResource(item.icon)
        codeBlocks.title.setText(item.title)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.row_item_helper, parent, false)

        return ItemViewHolder(view)
    }
}
