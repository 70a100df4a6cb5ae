/*
 * Renders one filter row's preview thumbnail and, when that row is the selected one, starts
 * rendering the filtered result for the activity. It builds a filter group from the row's
 * filterType and adjustments and runs applyGpuFilters on the adapter's previewBitmap in whatever
 * context launched it. It then switches to the main thread to set the thumbnail. The image view's
 * tag holds the row position, so a result that arrives after the view was recycled is dropped. For
 * the selected row, RotateFilterImageRVAdapterGetFilterBmpClosure is launched, and its bitmap
 * reaches onFilterBitmapReady.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import android.graphics.Bitmap
import android.view.View
import app.image.io.StringDecoder
import com.google.android.play.core.assetpacks.g0_2
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.RotateImageListener

/**
 * Implements suspend (CoroutineScope) -> Unit so an instance can be passed directly as a coroutine
 * launch block.
 */
class RotateFilterImageRVAdapterOnBindViewHolderClosure(
    adapter: RotateFilterImageRVAdapter,
    position: Int,
    holder: RotateFilterImageRVAdapter.FilterViewHolder
) : suspend (CoroutineScope) -> Unit {
    private val adapter: RotateFilterImageRVAdapter
    private val position: Int
    private val holder: RotateFilterImageRVAdapter.FilterViewHolder

    init {
        this.adapter = adapter
        this.position = position
        this.holder = holder
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The thumbnail runs off the main thread, so it renders with its own copy of the row's
        // filter (same type and values): the shared one takes the full image on the main thread.
        val filterGroup: BaseGroupAiFilter = g0_2.s(adapter.filterList.get(position).filterType, adapter.activity)
        filterGroup.syncAdjustments(adapter.filterList.get(position).adjustments)
        val imageView: View = holder.imageView
        // The tag is set before the slow filter work so the main-thread check below can tell
        // whether this view still shows the same row.
        imageView.setTag(position)
        // Without a preview bitmap there is nothing to filter, so the block ends here and the view
        // keeps its current image.
        val previewBitmap: Bitmap = adapter.previewBitmap ?: return
        filterGroup.setBitmap(previewBitmap)
        adapter.previewBitmap?.width
        adapter.previewBitmap?.height
        synchronized(SyncLock::class.java) {}
        // The result is nullable and is handed to the view unchanged.
        val filterBitmap: Bitmap? = filterGroup.applyGpuFilters()
        filterBitmap.toString()
        SyncLock.log()
        filterBitmap?.width
        filterBitmap?.height
        SyncLock.log()


        // 得到一个滤镜，转bitmap，放到适配器
        GlobalScope.launch(Dispatchers.Main) {
            // Example: the holder is bound to row 3 and then reused for row 7 before the filter
            // finishes. The tag is now 7, so the row-3 bitmap is not shown.
            if (holder.imageView.getTag() == position) holder.imageView.setImageBitmap(filterBitmap)

            // 更新当前选中的
            if (position == adapter.selectedPosition
                && adapter.previewBitmap != null
            ) {
                val activity: RotateImageActivity = adapter.activity
                StringDecoder.decode("Nm8EYRFlfW0tZx9BVnQRdih0HD1VMUM9VDJgMl89bz1ZPT0=", "HDdpe48z")
                synchronized(SyncLock::class.java) {}
                // The selection is read again at this moment from the activity's filterAdapter,
                // and that adapter and index are what the full-result closure receives.
                val filterAdapter: RotateFilterImageRVAdapter = activity.filterAdapter
                val selectedPosition: Int = filterAdapter.selectedPosition
                // Forwards the produced bitmap, null included, to the activity.
                val callback: (Bitmap?) -> Unit = { bitmap -> activity.onFilterBitmapReady(bitmap) }
                // Runs on the main thread, so the activity callback is reached from a main-thread
                // coroutine.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = RotateFilterImageRVAdapterGetFilterBmpClosure(
                        filterAdapter,
                        selectedPosition,
                        RotateImageListener(callback)
                    )
                )
            }
        }
    }
}
