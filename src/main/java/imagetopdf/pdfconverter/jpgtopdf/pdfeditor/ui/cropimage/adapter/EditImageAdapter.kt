/*
 * Shows a RecyclerView strip of numbered image thumbnails for EditImageActivity, with one entry
 * highlighted as selected. updateImages replaces the whole list and the selected index, then
 * redraws every row. onBindViewHolder loads each thumbnail with Glide, preferring the edited file,
 * and gives each thumbnail a click listener that carries its row position. The highlight follows
 * selectedPosition as it was at each row's last bind.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imageload.ImageOptions
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity
import app.picker.grid.ImageItemClickListener

class EditImageAdapter(private val context: EditImageActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var activity: EditImageActivity? = null
    @JvmField
    var selectedPosition = 0
    @JvmField
    val images: ArrayList<Image> = java.util.ArrayList<Image>()
    /**
     * Copies the given items into the adapter's own list. An index outside the list is accepted as
     * is and simply leaves no row highlighted.
     */
    fun updateImages(importImages: ArrayList<Image>, position: Int) {
        images.clear()
        images.addAll(importImages)
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder: ImageViewHolder = viewHolder as ImageViewHolder
        val image: Image = images.get(position)
        // Row numbers shown are 1-based, so position 0 displays "1".
        val index: String = "" + (position + 1)
        viewHolder.indexText.setText(index)
        // Stays the original path when endPath is null, empty or missing on disk.
        var path: String? = image.path
        val endPath: String? = image.endPath
        // prefer the edited file when it exists
        if (!TextUtils.isEmpty(endPath) && FileUtils.isLocalFileExists(endPath)) {
            path = endPath
        }
        Glide.with(context).load(path).apply(ImageOptions.defaultOptions()).into(viewHolder.thumbnail)
        // Both branches set the background on every bind because views are recycled; a reused view
        // would otherwise keep the previous row's highlight.
        if (selectedPosition == position) {
            viewHolder.container.setBackgroundResource(R.drawable.shape_ffc100_r14)
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.shape_e9e9e9_r14)
        }
        viewHolder.indexText.setSelected(selectedPosition == position)

        // on item click
        viewHolder.thumbnail.setOnClickListener(ImageItemClickListener(this, position))
    }

    /**
     * There is only one view type. The view is inflated with attachToRoot false because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_edit_image_crop, viewGroup, false)
        return ImageViewHolder(v)
    }

    /**
     * Looks up the index label, thumbnail and container once, when the holder is created, so binds
     * don't search the view tree again.
     */
    inner class ImageViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val indexText: TextView
        val thumbnail: ImageView
        val container: RelativeLayout

        init {
            indexText = v.findViewById(R.id.tv_index)
            thumbnail = v.findViewById(R.id.image_view)
            container = v.findViewById(R.id.rl_container)
        }
    }
}
