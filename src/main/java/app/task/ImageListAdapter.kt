package app.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import app.task.BackgroundTask as CaptionLayoutListener

import java.util.ArrayList

class ImageListAdapter(val data: ArrayList<String>, val listener: InputActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var showAddButton = true
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        var size = data.size
        if (showAddButton) {
            size++
        }
        return size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_image_input, parent, false)

        val holder = ImageViewHolder(view)
        holder.thumbnail = view.findViewById(R.id.item_input_iv)
        val addButton = view.findViewById<ImageView>(R.id.add_btn)
        val removeButton = view.findViewById<ImageView>(R.id.delete_btn)
        holder.removeButton = removeButton
        holder.container = view.findViewById<RelativeLayout>(R.id.content_layout)!!

        removeButton.setOnClickListener(ShareViewClickListener(this, 0))
        addButton.setOnClickListener(ActionClickListener(0, this, holder))

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageViewHolder
        data.toString()
        val safeSize = data.size
        val container = holder.container
        val removeButton = holder.removeButton

        if (position == safeSize) {
            removeButton.visibility = View.VISIBLE
            container.visibility = View.GONE

            if (position == 0) {
                removeButton.setImageResource(2131231048)
            } else {
                removeButton.setImageResource(2131231047)
            }
        } else {
            val loadTask = CaptionLayoutListener(0, data[position], holder.thumbnail, this)
            Thread(loadTask).start()

            container.visibility = View.VISIBLE
            removeButton.visibility = View.GONE
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView? = null
        lateinit var removeButton: ImageView
        lateinit var container: RelativeLayout
    }
}
