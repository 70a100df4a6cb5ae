/*
 * Suspend function object that, when run in a coroutine, marks the crop pager adapter's page at
 * the stored position changed with payload 3.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import kotlinx.coroutines.CoroutineScope

// Refreshes one page of the adapter with payload 3
internal class CropPagerAdapterSetNewListNotifyItemClosure1x2(
    private val adapter: CropPagerAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adapter.notifyItemChanged(position, 3)
    }
}
