/*
 * Shows paper pages in a RecyclerView with one image per page, or two on a single page for layout
 * type 4, and runs a per-image AI filter over each. Filters are built in the constructor and in
 * updateFilterImages, keyed by the image id string. Decoded, rotated and quad-cropped bitmaps are
 * held weakly in bitmapCache under the same key. Binding calls loadHolderImages, which takes each
 * bitmap from the cache or decodes it on the main dispatcher, then hands it to onBitmapLoaded to
 * filter it and set it on the page's child image view. adjustFilter changes filter values, sets
 * isAdjusting and posts an Int payload so the page re-renders through the fast path.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil
import com.google.android.play.core.assetpacks.g0_2
import app.file.scan.FileCache
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData.CropDataHelper.getCropPixelPoints
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.PaperLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomFrameLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import com.bumptech.glide.signature.ObjectKey as ImageSource
import app.prefs2.AppSettings
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * zoomScale is multiplied by the zoom layout's minimum scale when zooming; null means 1.5.
 */
class FilterImageVPAdapter(
   val activity: FilterImageActivity,
   val images: ArrayList<Image>,
   @JvmField
   val layoutType: Int,
   var paperSize: PaperSize?,
   var zoomScale: Float?,
   @JvmField
   val hostActivity: FilterImageActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * Consumed by the first bind with a layout type other than 1, so only one page receives the
    * initial zoom.
    */
   var needsInitialZoom = false
   /**
    * Set by adjustFilter to select the fast path in onBitmapLoaded, and cleared at the end of
    * loadHolderImages, so only synchronous cache-hit renders in that pass see it true.
    */
   var isAdjusting = false
   /**
    * When true, every bind re-runs applyPaperType on the holder.
    */
   var showPaperType= false
   @JvmField
   val filters = ConcurrentHashMap<String, BaseGroupAiFilter?>()
   /**
    * Weak references let the GC reclaim bitmaps, and a cleared reference is treated as a miss, so
    * the image is decoded again.
    */
   val bitmapCache = ConcurrentHashMap<String, WeakReference<Bitmap?>>()
   private val targetWidth: Int
   private val targetHeight: Int


   /**
    * Decoding targets the screen size, so bitmaps are never requested larger than the display.
    */
   init {
      ScreenUtils.updateScreenSize(activity)
      targetWidth = ScreenUtils.screenWidth
      ScreenUtils.updateScreenSize(activity)
      targetHeight = ScreenUtils.screenHeight
      // The saved filter index is mapped to a type; the !! throws if no type matches, which fails
      // construction.
      val filterType =
         AiFilterUtils.getFilterTypeByIndex(AppSettings.getInstance(activity).filterType)
      for (i in images.indices) {
         val key = getImageKey(i)
         filters[key] = g0_2.s(filterType!!, activity)
      }
   }

   /**
    * Any index outside 0 until images.size yields an empty string, e.g. -1 or images.size.
    */
   fun getImageKey(i: Int): String {
      return if (i >= 0 && i < images.size && images[i] != null) {
         images[i].id.toString()
      } else {
         ""
      }
   }

   // Loads the images of one page, one per column
   private fun loadHolderImages(holder: PaperViewHolder) {
      val columnCount = holder.columnCount
      for (col in 0 until columnCount) {
         if (images.size <= col) break
         // The page's adapter position plus the column; for layout 4 the single page at position 0
         // uses images 0 and 1.
         val absIndex = holder.adapterPosition + col
         val img = images[absIndex]
         // Tag the page with the image it is bound to
         holder.paperLayout.tag=img.id.toString()
         // Try the cache first
         val cached =bitmapCache[img.id.toString()]?.get()
         if (cached == null) {
            // The column index is captured for the coroutine, where it selects the child view to
            // fill.
            val nn = col
            try {
               kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                  try {
                  val path = img.path
                  // The file stamp is passed as the load signature, so a changed file is not
                  // served from an older decode.
                  var b = BitmapUtil.getBitmapFromFilePath(path, activity, targetWidth, targetHeight, ImageSource(FileCache.getFileStamp(path)))
                  if (img.getRoteInt() != 0) {
                     b = BitmapUtil.rotateBitmap(b, img.getRoteInt().toFloat())
                  }
                  // Crop points are scaled to the rotated bitmap's width and height, so the crop
                  // must follow the rotation.
                  b = BitmapUtil.cropToQuad(b, img.getCropPixelPoints(b.width, b.height))
                  bitmapCache[img.id.toString()] = WeakReference(b)
                  // The holder may have been rebound by now, so onBitmapLoaded compares the page
                  // tag with this id before drawing.
                  onBitmapLoaded(holder, nn, b, filters[img.id.toString()], img.id.toString())
                  } catch (e: Throwable) {
                     e.printStackTrace()
                  }
               }
            }catch (e:Throwable){
               e.printStackTrace()
            }
         } else {
            // Cache hit, render directly
            onBitmapLoaded(holder, col, cached, filters[img.id.toString()], img.id.toString())
         }
      }
      if (isAdjusting) {
         isAdjusting = false
      }
   }

   /**
    * Renders one image into the child view at index of the holder's page.
    */
   fun onBitmapLoaded(holder: PaperViewHolder, index: Int, bitmap: Bitmap, filter: BaseGroupAiFilter?,id:String) {
      if (filter == null) return

      // The fast path reuses the bitmap already set on the filter, ignores the passed bitmap, and
      // filters synchronously.
      if (isAdjusting && filter.bitmap != null) {
         // Fast path while a slider is being dragged
         val filteredBitmap = filter.applyGpuFilters()
         if (filteredBitmap != null) {
            if( layoutType != 4// layout 4 puts two images on one page
               && !TextUtils.equals(holder.paperLayout.tag?.toString(),id)) {// the recycled page now shows another image
               return
            }
            // Children of the paper layout are ordered by column, so index selects the slot.
            val child = holder.paperLayout.getChildAt(index)
            if (child is AppCompatImageView) {
               child.setImageBitmap(filteredBitmap)
            }
         }
      } else {// Normal path: apply the filter to the loaded bitmap
         GlobalScope.launch(Dispatchers.Main) {
            // The source bitmap must be set before applyGpuFilters, or the filter renders its
            // previous image.
            filter.setBitmap(bitmap)
            val filteredBitmap = filter.applyGpuFilters()
            if (filteredBitmap != null) {
               // Skip a recycled page that now shows another image; layout 4 puts two images on one page
               if (layoutType == 4 || TextUtils.equals(holder.paperLayout.tag?.toString(),id)) {
                  val child = holder.paperLayout.getChildAt(index)
                  if (child is AppCompatImageView) {
                     child.setImageBitmap(filteredBitmap)
                  }
               }
            }
            // Runs after every normal-path render, whether or not the result was drawn.
            if (hostActivity != null) {
               hostActivity.checkLockState()
            }
         }
      }
   }

   override fun getItemCount(): Int {
      // In layout 4 the one page holds the first two images.
      return if (layoutType == 4) 1 else images.size
   }

   /**
    * Item ids equal positions.
    */
   override fun getItemId(position: Int): Long {
      return position.toLong()
   }

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): RecyclerView.ViewHolder {
      val inflater = LayoutInflater.from(activity)
      val view: View = inflater.inflate(R.layout.item_change_filter, parent, false)
      return PaperViewHolder(layoutType, view)
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val vh = holder as PaperViewHolder

      // Layout 1 skips paper sizing and zoom and only loads its images.
      if (layoutType != 1 ) {
         if (showPaperType) {// re-apply the page layout when requested
            vh.applyPaperType(layoutType)
         }
         vh.paperLayout.setPaper(paperSize)
         vh.zoomLayout.setClickable(true)
         // Apply the initial zoom once
         if (needsInitialZoom) {
            needsInitialZoom = false
            // For example, with zoomScale null and a minScale of 0.8, the scale becomes 1.5 × 0.8
            // = 1.2 before clamping.
            val desired = zoomScale?.toFloat() ?: 1.5f
            val minScale = vh.zoomLayout.minScale
            vh.zoomLayout.scale = desired * minScale
            vh.zoomLayout.clampScale(true)
         }
         // A new listener is attached on each bind, tied to this holder.
         vh.zoomLayout.setLayoutListener(
            FilterPaperChangeListener(this, vh)
         )
      }
      loadHolderImages(vh)
   }

   override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any?>
   ) {
      val vh = holder as PaperViewHolder
      // With no payload, the call falls back to the full bind above.
      if (payloads.isEmpty()) {
         super.onBindViewHolder(vh, position, payloads)
      } else {
         // Only the first payload is read; Boolean means rezoom and Int means reload.
         val payload = payloads[0]
         if (payload is Boolean) { // re-apply the zoom, animated when true
            vh.zoomLayout.setClickable(true)
            val needCenter = payload == true
            val minScale = vh.zoomLayout.minScale
            val targetScale: Float
            targetScale = zoomScale?.toFloat() ?: 1.5f
            val oldScale = vh.zoomLayout.scale
            val newScale = targetScale * minScale
            vh.zoomLayout.scale = newScale
            // clampScale receives the negated flag. When animating, the scale runs from the old
            // value to the clamped new value.
            vh.zoomLayout.clampScale(!needCenter)
            if (needCenter) {
               vh.zoomLayout.animateScale(oldScale, vh.zoomLayout.scale)
            }
         } else if (payload is Int) { // reload the images of this page
            // adjustFilter posts the Int payload 1, so the page re-renders with the changed
            // adjustment.
            loadHolderImages(vh)
         }
      }
   }

   class PaperViewHolder(
      layoutType: Int,
      view: View
   ) : RecyclerView.ViewHolder(view) {
      val paperLayout: PaperLayout = itemView.findViewById(R.id.paperLayout)
      val zoomLayout: ZoomFrameLayout = itemView.findViewById(R.id.zoom_layout)

      // Number of images shown on one page
      var columnCount = 1

      init {
         applyPaperType(layoutType)
      }

      /**
       * Layout types other than 1 to 4 leave the paper layout unchanged.
       */
      fun applyPaperType(layoutType: Int) {
         when (layoutType) {
            1 -> paperLayout.setPages(null, 1)
            2 -> paperLayout.setPages(PaperSize.PASSPORT, 1)
            3 -> paperLayout.setPages(PaperSize.ID_CARD, 1)
            4 -> {
               columnCount = 2
               paperLayout.setPages(PaperSize.ID_CARD, 2)
            }
         }
      }
   }


   /**
    * Filters and cache are cleared before the list is replaced, so no entries remain under old
    * ids. Each image gets a fresh filter of the given type, and earlier adjustments are lost.
    */
   fun updateFilterImages(filterImages: ArrayList<Image>, filterType: GroupAiFilterType) {
      filters.clear()
      bitmapCache.clear()
      images.clear()
      images.addAll(filterImages)
      for (i in images.indices) {
         val filterGroup: BaseGroupAiFilter = g0_2.s(filterType, activity)
         filters[getImageKey(i)] = filterGroup
      }
      notifyDataSetChanged()
   }

   /**
    * value is taken as a percentage and scaled, e.g. 50 becomes 0.5. For layout 4, the images at
    * currentIndex and currentIndex + 1 are adjusted together.
    */
   fun adjustFilter(currentIndex: Int, type: AdjustableType, value: Int) {
      isAdjusting=true
      if (layoutType == 4) {// two images share one page
         for (i in 0..1) {
            if (images.size <= i) {
               break
            }
            val absIndex = currentIndex + i
            val img = images[absIndex]
            val filter = filters[img.id.toString()]
            filter?.setAdjustmentValue(type, value / 100.0f)
         }
      } else {
         val filter = filters[getImageKey(currentIndex)]
         filter?.setAdjustmentValue(type, value / 100.0f)
      }
      notifyItemChanged(currentIndex, 1)
   }
}
