/*
 * Handles icon downloads the same way as IconLoadCallback but for a PangleNativeCard: the bitmap
 * is set on success, the view is hidden on failure, and both run under that card's lock.
 */
package ads

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import images.ImageLoader

class MediaIconLoadCallback(
    private val card: PangleNativeCard,
    private val imageView: ImageView
) : ImageLoader.ImageCallback {

    override fun onImageLoaded(bitmap: Bitmap) {
        synchronized(card.lock) {
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun onImageFailed() {
        synchronized(card.lock) {
            imageView.visibility = View.GONE
        }
    }

}
