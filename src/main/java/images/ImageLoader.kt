/*
 * Reports failure at once, without a Glide request, for a missing URL or an activity that is
 * finishing or destroyed. Otherwise it loads the URL as a bitmap into a CustomTarget bound to the
 * activity and forwards success or failure to the callback.
 */
package images

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads an ad image (an icon or a cover) from its URL through Glide and hands on the bitmap. */
object ImageLoader {

    interface ImageCallback {
        fun onImageLoaded(bitmap: Bitmap)

        fun onImageFailed()
    }

    @JvmStatic
    fun load(activity: Activity, url: String?, callback: ImageCallback) {
        if (url.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) {
            callback.onImageFailed()
            return
        }
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onImageLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onImageFailed()
            }

            // No reference to the bitmap is held here, so there is nothing to drop when the load
            // is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
