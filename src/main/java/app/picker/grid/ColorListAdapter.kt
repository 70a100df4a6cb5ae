package app.picker.grid

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.preview.ActivityHolder
import com.bumptech.glide.Glide
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import java.io.File

/**
 * The reader's strip of stamp images (signatures and pictures saved as stamps): one image per
 * saved path; a tap hands the path to the reader (PreviewClickListener) to put it on the page.
 */
class ColorListAdapter : RecyclerView.Adapter<ColorListAdapter.StampHolder>() {
    @JvmField
    var items: ArrayList<Any?> = ArrayList()

    /** Set by the reader; the strip's clicks go through it (PreviewClickListener). */
    @JvmField
    var activityHolder: ActivityHolder? = null

    var clickListener: PDFPreviewActivity? = null

    class StampHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampHolder {
        /**
         * density turns dp into pixels: at density 2.0 a 64 dp cell is 128 px wide.
         */
        val size = parent.resources.displayMetrics.density
        val imageView = ImageView(parent.context)
        /**
         * Width is fixed at 64 dp; height follows the strip.
         */
        imageView.layoutParams = RecyclerView.LayoutParams((64 * size).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val padding = (6 * size).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        return StampHolder(imageView)
    }

    override fun onBindViewHolder(holder: StampHolder, position: Int) {
        // Each item is used as a file path through toString; a null entry gives the text null.
        val path = items[position].toString()
        // Glide ties the load to the view, so a recycled cell drops its earlier request.
        Glide.with(holder.imageView).load(File(path)).into(holder.imageView)
        // A new listener each bind keeps the tap tied to the row's current path.
        holder.imageView.setOnClickListener(PreviewClickListener(this, path))
    }

    override fun getItemCount(): Int = items.size
}
