/*
 * Shows the images in the public images list as a grid of cards for ImportImageManualSortActivity,
 * each with its 1-based position, its name and a rounded thumbnail. The owning activity fills and
 * reorders images and must notify the adapter itself. Binding reads the list by position, so the
 * shown number follows list order rather than any value stored on the image.
 */
package app.picker.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.AdConfigHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageManualSortActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils

class ImportImageAdapter(val activity: ImportImageManualSortActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled and reordered from outside, and nothing here changes it, so every edit must be
     * followed by a notify call or the bound rows go stale.
     */
    @JvmField val images: java.util.ArrayList<Image> = java.util.ArrayList()

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.activity).inflate(R.layout.item_import_image, parent, false)
        return ImportImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImportImageViewHolder
        val image = this.images[position]

        // The number comes from the current position, so after a move the rows in between must be
        // rebound for their numbers to be right; position 0 shows 1.
        holder.indexView.text = (position + 1).toString()
        holder.nameView.text = image.name
        
        val pathStr = image.path
        val endPathStr = image.endPath
        // Uses endPath only when it is non-empty and its file exists locally, otherwise path; an
        // empty endPath, or one whose file is gone, loads path.
        val validPath = if (!endPathStr.isNullOrEmpty() && FileUtils.isLocalFileExists(endPathStr)) endPathStr else pathStr

        // The image is center-cropped first, then its corners are rounded by 10 dp converted to
        // pixels for this activity, and it cross-fades in.
        Glide.with(this.activity).load(validPath)
            .transform(MultiTransformation(
                CenterCrop(),
                RoundedCorners(AdConfigHelper.dpToPxScaled(this.activity, 10.0f))
            ))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imageView)
    }

    inner class ImportImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without any of these ids fail as soon as the holder is created,
         * not later at bind time.
         */
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
        val indexView: TextView = itemView.findViewById<TextView>(R.id.tvIndex)!!
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)!!
    }
}
