/*
 * When run as a coroutine body, shows the loading dialog over the adapter's activity, and the crop
 * view closure later dismisses it.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import kotlinx.coroutines.CoroutineScope

internal class CropPagerAdapterSetNewListNotifyItemClosure1x1(
    private val adapter: CropPagerAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialogManager.showDialog(adapter.activity)
    }
}
