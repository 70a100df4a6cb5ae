/*
 * Applies the filter at a given position to the adapter's current source bitmap and passes the
 * result to the listener, as a suspend block that can be handed to launch.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.CoroutineScope
import listener.RotateImageListener

internal class RotateFilterImageRVAdapterGetFilterBmpClosure(
    private val adapter: RotateFilterImageRVAdapter,
    private val position: Int,
    private val rotateImageListener: RotateImageListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val filter = adapter.filterList.get(position)
        val source = adapter.sourceBitmap
        // With no source yet, the filter runs on the bitmap it already holds.
        if (source != null) {
            filter.setBitmap(source)
        }
        adapter.sourceBitmap?.width
        adapter.sourceBitmap?.height
        synchronized(SyncLock::class.java) { }
        val bitmap = filter.applyGpuFilters()
        bitmap?.width
        bitmap?.height
        SyncLock.trace()
        rotateImageListener.onFilterBitmap(bitmap)
    }
}
