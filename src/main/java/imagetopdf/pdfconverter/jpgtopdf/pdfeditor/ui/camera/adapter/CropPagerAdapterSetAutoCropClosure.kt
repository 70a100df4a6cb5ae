/*
 * Recomputes the crop data for one page and then asks the adapter to rebind that page on the main
 * thread. Positions out of range, a null entry and a path equal to the decoded value all stop
 * early and clear the activity's isAutoCropping flag on Main. Type 0 always recomputes, while
 * other types recompute only when the page has no float list yet. Any exception is logged, clears
 * the flag and still rebinds the page.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import android.text.TextUtils
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.io.StringDecoder

internal class CropPagerAdapterSetAutoCropClosure(
    private val position: Int,
    private val adapter: CropPagerAdapter,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An empty list gives the range 0..-1, which matches no position, so this falls
            // through to clearing the flag.
            if (position in 0..adapter.images.size - 1) {
                val imageFile = adapter.images.getOrNull(position) ?: run {
                    withContext(Dispatchers.Main) { adapter.pageActivity.isAutoCropping = false }
                    return
                }
                if (TextUtils.equals(imageFile.filePath, StringDecoder.decode("fzE=", "wkEPu59s"))) {
                    withContext(Dispatchers.Main) { adapter.pageActivity.isAutoCropping = false }
                    return
                }

                // For example, type 1 with a non-empty floatList keeps its stored points and only
                // rebinds.
                if (type == 0) {
                    CropPagerAdapter.setCropData(adapter, imageFile)
                } else if (imageFile.floatList.isNullOrEmpty()) {
                    CropPagerAdapter.setCropData(adapter, imageFile)
                }

                // Payload 1 triggers a partial rebind of the page
                withContext(Dispatchers.Main) {
                    adapter.notifyItemChanged(position, 1)
                }
            } else {
                withContext(Dispatchers.Main) { adapter.pageActivity.isAutoCropping = false }
            }
        } catch (e: Exception) {
            ErrorLogger.logError("CropPagerAdapter setAutoCrop error: " + e.message, e)
            // Both steps run on Main so the page redraws even when the crop failed.
            withContext(Dispatchers.Main) {
                adapter.pageActivity.isAutoCropping = false
                adapter.notifyItemChanged(position, 1)
            }
        }
    }
}
