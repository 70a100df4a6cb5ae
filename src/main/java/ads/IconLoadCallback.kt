/*
 * Applies a finished icon download to one ImageView: on success the view gets the bitmap, and on
 * failure it is hidden. Both steps run while holding the card's lock.
 */
package ads

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import images.ImageLoader

class IconLoadCallback(
    private val holder: HierarchyChangeListener,
    private val imageView: ImageView
) : ImageLoader.ImageCallback {

    override fun onImageLoaded(bitmap: Bitmap) {
        synchronized(holder.lock) {
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun onImageFailed() {
        synchronized(holder.lock) {
            imageView.visibility = View.GONE
        }
    }

}
