/*
 * Shows the pages of PageListActivity as cards with a 1-based index, name, thumbnail and a check
 * mark, and tracks which pages are selected. Selection lives in two places that must change
 * together: each Image's isSelected flag and the selectedImages list. ItemClickListener updates
 * both on a tap in the check area, and clearSelection resets them. A tap on the card goes to
 * ImageItemClickListener instead, and both listeners are built with the bind-time position. The
 * payload overload first runs the full bind through the base call, then sets the check state again
 * when the first payload matches its tag.
 */
package app.picker.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.io.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File

class PageListAdapter(val activity: PageListActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // decoded value is not used
        StringDecoder.decode("AmEJZTRpPHQSZDlwLGUGLT4=", "NhLS81pl")
    }

    /**
     * Owned and edited by the activity; rows read it by position, so it must not change without a
     * notify call.
     */
    val images: java.util.ArrayList<Image> = java.util.ArrayList<Image>()

    // 是否多选模式
    var selectionMode: Boolean = false

    // 已选择哪些页面
    val selectedImages: java.util.ArrayList<Image> = java.util.ArrayList<Image>()
    /**
     * Called by ItemClickListener after each check tap; while it is null, taps change only the
     * adapter's own state.
     */
    var callback: PageListActivity.SelectionCallback? = null

    /**
     * Resets every page flag and the list and leaves multi-select mode. All rows are then redrawn,
     * since any of them may have shown a check.
     */
    fun clearSelection() {
        for (images in images) {
            images.isSelected = false
        }
        selectionMode = false
        selectedImages.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.activity).inflate(R.layout.item_page, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PageViewHolder
        val page = this.images[position]

        holder.indexView.text = (position + 1).toString()
        holder.nameView.text = page.name

        val pathStb = page.path
        val endPathStb = page.endPath
        var validPath = pathStb

        synchronized(SyncLock::class.java) {}

        // endPath wins only if its file exists and is longer than zero bytes, so an empty file at
        // endPath falls back to path.
        if (!endPathStb.isNullOrEmpty()) {
            val file = java.io.File(endPathStb)
            if (file.exists() && file.length() > 0) {
                validPath = endPathStb
            }
        }

        // AUTOMATIC lets Glide choose what to keep on disk; unlike the import grid, no crop or
        // corner rounding is applied.
        Glide.with(activity).load(validPath)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.imageView)

        // Both branches set the icon and the container state, because recycled holders may still
        // show the previous page's check.
        if (page.isSelected) {
            holder.checkIcon.visibility = View.VISIBLE
            holder.checkContainer.isSelected = true
        } else {
            holder.checkIcon.visibility = View.GONE
            holder.checkContainer.isSelected = false
        }

        // Each bind creates new listeners holding this position, so a row must be rebound after
        // the list shifts or a tap acts on the wrong page.
        holder.itemView.setOnClickListener(ImageItemClickListener(position, this, page))
        holder.checkContainer.setOnClickListener(ItemClickListener(position, this, page))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val holder = holder as PageViewHolder
        // The base implementation calls the full onBindViewHolder, so the image is reloaded here
        // even for a payload-only update.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and it is cast to String, so any non-string payload
            // throws a ClassCastException.
            val tag = payloads[0] as kotlin.String
            if (tag == StringDecoder.decode("GXAzYTxlJmUbZSd0", "EiGQuIIY")) {
                val page = images[position]
                val isSelected = page.isSelected

                val container = holder.checkContainer
                val check = holder.checkIcon
                
                if (isSelected) {
                    check.visibility = View.VISIBLE
                    container.isSelected = true
                } else {
                    check.visibility = View.GONE
                    container.isSelected = false
                }
            }
        }
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.ivPage)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvPageName)!!
        val indexView: TextView = itemView.findViewById<TextView>(R.id.tvPageIndex)!!
        /**
         * With !!, a missing id in item_page fails when the holder is created; checkContainer also
         * receives the selection click listener.
         */
        val checkContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.checkContainer)!!
        val checkIcon: ImageView = itemView.findViewById<ImageView>(R.id.checkIcon)!!
    }
}
