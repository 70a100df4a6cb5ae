/*
 * run opens the item's local file read-only, renders page 0 with PdfRenderer onto a white bitmap
 * and writes it as a PNG to the cache path given by FileUtil. Then, on the main looper, it takes
 * the item's entries out of ThumbLoader's pendingCallbacks and pendingViews and calls each waiting
 * callback.
 */
package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.FileUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.ThumbLoader
import model.FileItem
import java.io.File
import java.io.FileOutputStream

/** Renders the first page of an item's PDF into its thumbnail cache file, then tells the waiting callbacks. */
class ThumbLoadTask(private val kind: Int, private val item: FileItem, private val context: Context) : Runnable {
    override fun run() {
        try {
            val thumbFile = File(FileUtil.getThumbCachePath(context, item.path))
            // Creates the cache folder so the PNG can be written.
            thumbFile.parentFile?.mkdirs()
            ParcelFileDescriptor.open(item.localFile(), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    if (renderer.pageCount > 0) {
                        renderer.openPage(0).use { page ->
                            val width = if (ThumbLoader.thumbWidth > 0) ThumbLoader.thumbWidth else page.width
                            // Keeps the page's aspect ratio; thumbWidth 200 on a 612×792 page
                            // gives 200*792/612 = 258 after integer division, and the max calls
                            // guard against a zero size.
                            val height = Math.max(1, width * page.height / Math.max(1, page.width))
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Without the white fill, transparent parts of the page would stay
                            // transparent in the PNG.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            FileOutputStream(thumbFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                            bitmap.recycle()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing file or an unreadable PDF, is only logged, and the
            // callbacks below still run.
            e.printStackTrace()
        }
        Handler(Looper.getMainLooper()).post {
            val callbacks = ThumbLoader.pendingCallbacks.remove(item.id)
            ThumbLoader.pendingViews.remove(item.id)
            // Callbacks get the item whether or not a thumbnail was written.
            callbacks?.forEach { it.onLoaded(item) }
        }
    }
}
