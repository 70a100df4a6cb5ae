/*
 * Supplies a RecyclerView with one row per filter type and runs those filters on bitmaps. setBmp
 * stores the full source bitmap, derives a small preview and a screen-fitted scaled copy, and then
 * rebinds every row. getFilterBmp and getFilterBmpWithFinish launch on the main dispatcher, give
 * the source or scaled bitmap to a filter and pass the GPU result to a RotateImageListener. Each
 * row shows its filter name and is marked if it is at selectedPosition. Work for each row's
 * thumbnail is started on the IO dispatcher while that row is bound.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import app.analytics.AnalyticsEvents
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil
import com.google.android.play.core.assetpacks.g0_2
import app.adconfig.AdConfigHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.BitmapUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.RotateImageListener
import app.image.io.StringDecoder

class RotateFilterImageRVAdapter(
    val activity: RotateImageActivity,
    @JvmField val rotateActivity: RotateImageActivity
) : RecyclerView.Adapter<RotateFilterImageRVAdapter.FilterViewHolder>() {

    /**
     * Filters are kept in the order of GroupAiFilterType.getFilterTypes(), so a row position
     * indexes both this list and its filter type.
     */
    @JvmField
    val filterList = ArrayList<BaseGroupAiFilter>()
    /**
     * Only the row at this position shows its indicator and a selected label; changing it shows
     * nothing until the rows are rebound.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Thumbnail-sized copy of the source, set by setBmp.
     */
    var previewBitmap: Bitmap? = null
    /**
     * The source scaled down to fit the screen, or the source itself if scaling failed; used for
     * non-final filter results.
     */
    var scaledBitmap: Bitmap? = null
    /**
     * Full-size bitmap from the last setBmp, used for final results and by getFilterBmp.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Handle to the latest setBmp work, kept so that the next call can cancel it.
     */
    var loadJob: Job? = null

    init {
        filterList.clear()
        for (type in GroupAiFilterType.getFilterTypes()) {
            filterList.add(g0_2.s(type, activity))
        }
    }

    fun getFilterBmp(
        baseGroupAiFilter: BaseGroupAiFilter,
        rotateImageListener: RotateImageListener
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // If setBmp has not run yet, the filter keeps whatever bitmap it was last given.
            sourceBitmap?.let {
                baseGroupAiFilter.setBitmap(it)
            }
            val bitmap = baseGroupAiFilter.applyGpuFilters()
            rotateImageListener.onFilterBitmap(bitmap)
        }
    }

    fun getFilterBmpWithFinish(
        baseGroupAiFilter: BaseGroupAiFilter,
        rotateImageListener: RotateImageListener,
        isFinish: Boolean
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Non-final results are computed on the smaller scaledBitmap; the final result uses
            // the full sourceBitmap.
            if (!isFinish) {
                scaledBitmap?.let {
                    baseGroupAiFilter.setBitmap(it)
                }
                val bitmap = baseGroupAiFilter.applyGpuFilters()
                rotateImageListener.onFilterResult(bitmap, isFinish)
            } else {
                sourceBitmap?.let {
                    baseGroupAiFilter.setBitmap(it)
                }
                val bitmap = baseGroupAiFilter.applyGpuFilters()
                rotateImageListener.onFilterResult(bitmap, isFinish)
            }
        }
    }

    fun setBmp(bitmap: Bitmap) {
        try {
            // Cancelling a job that has not started yet skips its body; a job that is already
            // running has no suspension point, so it runs to the end.
            loadJob?.cancel(null)
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                try {
                    sourceBitmap = bitmap
                    // Integer division picks the thumbnail width: a 1000x3000 bitmap gives 3 and a
                    // 32dp width, while a 1000x2999 bitmap gives 2 and 64dp. A zero width throws
                    // here and is handled by the catch below.
                    val sizeType = if (bitmap.height / bitmap.width > 2) {
                        AdConfigHelper.dpToPxDensity(PdfApplication.getAppContext(), 32f)
                    } else {
                        AdConfigHelper.dpToPxDensity(PdfApplication.getAppContext(), 64f)
                    }
                    // thumbnail height keeps the source aspect ratio
                    val height: Number = bitmap.height * 1.0f / bitmap.width * sizeType
                    previewBitmap = BitmapUtil.scaleBitmap(bitmap, sizeType, height.toInt())
                    ScreenUtils.updateScreenSize(activity)
                    val screenWidth = ScreenUtils.screenWidth
                    ScreenUtils.updateScreenSize(activity)
                    val screenHeight = ScreenUtils.screenHeight
                    synchronized(SyncLock::class.java) { }
                    bitmap.width
                    bitmap.height
                    SyncLock.trace()
                    bitmap.width
                    SyncLock.trace()
                    // scale factor that fits the bitmap to the screen, never enlarging it
                    val i = if (screenWidth > bitmap.width && screenHeight < bitmap.height) {
                        screenHeight.toFloat() / bitmap.height
                    } else {
                        screenWidth.toFloat() / bitmap.width
                    }
                    // On a 1080x2000 screen, an 800x3000 bitmap gives 2000/3000 = 0.67, while a
                    // 500x500 bitmap gives 2.16, which is capped to 1.0.
                    val coerceAtMost = i.coerceAtMost(1.0f)
                    scaledBitmap = BitmapUtils.scaleBitmap(bitmap, coerceAtMost)
                    sourceBitmap?.width
                    sourceBitmap?.height
                    SyncLock.trace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any failure the unscaled source is used instead, so filter calls still
                    // have an input.
                    scaledBitmap = bitmap
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    scaledBitmap = bitmap
                }
                // Runs after success or failure and rebinds every row, so the thumbnails pick up
                // the new bitmaps.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            val s = StringDecoder.decode("A286XzpmHHJh", "8krjNCbt")
            // String concatenation turns a null message into the text null.
            val s1 = "" + e.message
            AnalyticsEvents.logEvent(activity, s, s1)
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Thumbnail work starts off the main thread for each bind; the name and indicator below
        // are set at once, without waiting for it.
        GlobalScope.launch(
            Dispatchers.IO,
            block = RotateFilterImageRVAdapterOnBindViewHolderClosure(this, position, holder)
        )
        val type: GroupAiFilterType = filterList.get(position).filterType
        val s = AiFilterUtils.getFilterName(activity, type)
        val nameView = holder.nameView
        nameView.setText(s)
        if (position == selectedPosition) {
            holder.indicatorView.visibility = View.VISIBLE
            nameView.isSelected = true
        } else {
            holder.indicatorView.visibility = View.INVISIBLE
            nameView.isSelected = false
        }
        // A new listener carrying this row's position replaces any earlier one on the recycled
        // view.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false)
        return FilterViewHolder(inflate)
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_thumbnail)
        val nameView: AppCompatTextView = view.findViewById(R.id.txt_label)
        val indicatorView: View = view.findViewById(R.id.menu_border)
    }
}
