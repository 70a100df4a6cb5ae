package cover

import android.os.Handler
import android.os.Looper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.ThumbLoader
import model.FileItem

/** Hands an item whose file is not on the device (its cover is coverUrl) to the callbacks waiting for it. */
class CoverTask(private val item: FileItem, private val kind: Int) : Runnable {
    override fun run() {
        // The pending maps are read and the callbacks run on the main thread only.
        Handler(Looper.getMainLooper()).post {
            // Removed before the callbacks run, so a second run for the same id finds no callbacks
            // and calls nobody.
            val callbacks = ThumbLoader.pendingCallbacks.remove(item.id)
            ThumbLoader.pendingViews.remove(item.id)
            callbacks?.forEach { it.onLoaded(item) }
        }
    }
}
