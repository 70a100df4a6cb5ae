package imagecache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import app.imagecache.ImageEntry;

import lib.android.wps.system.f_2;

/** Draws a document's picture into the given box. */
public final class ImageCacheRenderer {
    public static final ImageCacheRenderer instance = new ImageCacheRenderer();

    private ImageCacheRenderer() {
    }

    /** Draws the picture scaled into the box at (left, top); nothing when there is no picture. */
    public void drawImage(Canvas canvas, f_2 control, int index, ImageEntry entry, float left, float top, float zoom, float width, float height, ColorFilter filter) {
        // An empty or negative box has nothing to draw into.
        if (entry == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = entry.decodeBitmap();
        if (bitmap == null) {
            return;
        }
        // Filtering smooths the bitmap when it is scaled into a box of another size.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(filter);
        // A null source rectangle stretches the whole bitmap over the box. control, index and zoom
        // play no part.
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), paint);
        // Recycled once drawn, so this bitmap must not be used after the call.
        bitmap.recycle();
    }
}
