package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import app.compat.BitmapImageDecoder;

/** Decodes an ImageDecoder.Source into a Bitmap; its bitmaps are not pooled (the pool only recycles them). */
public final class SourceBitmapDecoder extends BitmapImageDecoder<Bitmap> {
    /**
     * BitmapPoolAdapter keeps nothing: bitmaps put back are recycled, and each get allocates anew.
     */
    public final BitmapPool bitmapPool = new BitmapPoolAdapter();
}
