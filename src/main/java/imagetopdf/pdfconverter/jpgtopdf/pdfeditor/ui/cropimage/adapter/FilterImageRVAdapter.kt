/*
 * Backs the filter picker list, where each row shows one AI filter applied to a small preview of
 * the current image, with the filter's name and a selection border. The init block fills filters
 * once, with one entry per type from GroupAiFilterType.getAllTypes(). setBmp loads, rotates and
 * crops a downscaled bitmap on the main dispatcher, stores it in previewBitmap and then refreshes
 * every row. onBindViewHolder hands previewBitmap to the row's filter and renders the result, so
 * rows bound before a load finishes show whatever bitmap the filter already held. selectedPosition
 * decides which row gets the selected background and label state.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.AdConfigHelper
import app.file.scan.FileCache
import app.image.io.StringDecoder
import app.picker.grid.ItemClickListener
import com.bumptech.glide.signature.ObjectKey as ImageSource
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil
import com.zaldadex.pdfscanner.piclib.utils.getImageSize
import com.google.android.play.core.assetpacks.g0_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData.CropDataHelper.getCropPixelPoints
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Automatic Filter 滤镜主页的 Adapter
 */
class FilterImageRVAdapter(
    val activity: FilterImageActivity,
    val hostActivity: FilterImageActivity
) : RecyclerView.Adapter<FilterImageRVAdapter.FilterViewHolder>() {

    /**
     * Handle of the latest preview load; setBmp cancels any earlier one before launching a new
     * one.
     */
    var loadJob: Job? = null
    /**
     * 滤镜列表
     */
    @JvmField
    val filters = ArrayList<BaseGroupAiFilter>()
    /**
     * Preview shared by all rows; while it is null, binding skips setBitmap.
     */
    var previewBitmap: Bitmap? = null
    /**
     * Index of the highlighted row, checked against each bound position; the default 0 marks the
     * first filter.
     */
    @JvmField
    var selectedPosition = 0

    fun setBmp(image: Image?) {
        try {
            // A null image or an empty path returns early, leaving loadJob and the current preview
            // untouched.
            if (image == null) return
            if (TextUtils.isEmpty(image.path)) return

            loadJob?.cancel()
            loadJob = GlobalScope.launch(Dispatchers.Main) {

                val targetSize: Int

                val imageSize = getImageSize(activity, image.path)
                // A height-to-width ratio above 2 gets a 32dp target, otherwise 64dp; for example,
                // 3000x1000 gives 3, so 32dp.
                targetSize = if (imageSize.height / imageSize.width > 2)
                    AdConfigHelper.dpToPxScaled(activity, 32f) else AdConfigHelper.dpToPxScaled(
                    activity,
                    64f
                )

                // The file stamp, wrapped as a Glide ObjectKey, is passed as the source to both
                // decode calls.
                val imageFile = FileCache.getFileStamp(image.path)
                val imageSource = ImageSource(imageFile)

                var bitmap: Bitmap? =
                    BitmapUtil.getBitmapFromFilePath(image.path, activity, targetSize, 0, imageSource)
                // Empty block: only acquires and releases the SyncLock class monitor
                synchronized(SyncLock::class.java) {}

                // If the first decode returns null, this retries with a decode bounded by
                // targetSize on both sides; if that also fails, the preview stays as it was.
                if (bitmap == null) {
                    bitmap = BitmapUtil.getBitmapFromFilePathWithMaxSize(
                        image.path,
                        activity,
                        targetSize,
                        targetSize,
                        imageSource
                    )
                }

                if (bitmap == null) return@launch

                // Rotating before cropping means the crop points are computed from the rotated
                // bitmap's width and height.
                if (image.roteInt != 0) {
                    bitmap = BitmapUtil.rotateBitmap(bitmap, image.roteInt.toFloat())
                }
                previewBitmap = BitmapUtil.cropToQuad(
                    bitmap,
                    image.getCropPixelPoints(bitmap.width, bitmap.height)
                )

                // 刷新UI
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Only exceptions thrown before or during launch reach this handler, not those thrown
            // inside the coroutine body.
            e.printStackTrace()
        }
    }


    init {
        StringDecoder.decode("P0MBbgxlN3Q=", "Xh8uI9A0")
        StringDecoder.decode("AGkkdC1uEHI=", "dyL4cbCy")
        filters.clear()
        // Filters are added in the order getAllTypes() returns them, which is the order of adapter
        // positions.
        GroupAiFilterType.getAllTypes().forEach {
            filters.add(g0_2.s(it, activity))
        }
    }

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Rendering is posted to the main dispatcher, so the thumbnail is set after this method
        // returns; each bind also resets the filter's bitmap to the current preview.
        GlobalScope.launch(Dispatchers.Main) {
            val filter = filters[position]
            previewBitmap?.let { filter.setBitmap(it) }
            holder.thumbnail.setImageBitmap(filter.applyGpuFilters())
        }

        // Name and border are set synchronously: the selected row gets bg_menu_selector and a
        // selected label, and every other row gets bg_menu_unsel.
        filters[position].apply {
            val name = AiFilterUtils.getFilterName(activity, filterType)
            holder.label.apply {
                text = name
                if (position == selectedPosition) {
                    holder.border.setBackgroundResource(R.drawable.bg_menu_selector)
                    holder.label.isSelected = true
                } else {
                    holder.border.setBackgroundResource(R.drawable.bg_menu_unsel)
                    holder.label.isSelected = false
                }
            }

        }
        // The listener keeps the position from this bind.
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false)
        return FilterViewHolder(view)
    }


    /**
     * Holds the thumbnail, label and border views looked up once from item_filter, so binding does
     * not search the view tree again.
     */
    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: AppCompatImageView
        val label: AppCompatTextView
        val border: View

        init {
            StringDecoder.decode("DHQTbSdpI3c=", "eMevqFNC")
            thumbnail = view.findViewById(R.id.iv_thumbnail)
            label = view.findViewById(R.id.txt_label)
            border = view.findViewById<View>(R.id.menu_border)
        }
    }
}
