package app.nav

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/** Turns a bitmap into the drawable resource that NavRequest hands on for a BitmapDrawable. */
interface BitmapTransformer {
    /**
     * The input may be null, and so may the result.
     */
    fun transform(resource: BitmapResource?, options: Options): Resource<Drawable?>?
}
