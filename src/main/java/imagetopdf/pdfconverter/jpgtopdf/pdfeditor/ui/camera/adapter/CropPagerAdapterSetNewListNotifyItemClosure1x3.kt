package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import kotlinx.coroutines.CoroutineScope

// Dismisses the loading dialog once the new list is set
internal class CropPagerAdapterSetNewListNotifyItemClosure1x3 : suspend (CoroutineScope) -> Unit {

    /**
     * This runs as the final step after the new list is set, so the loading dialog closes only
     * when that work is done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialogManager.dismissDialog()
    }
}
