/*
 * Callback told when a bitmap is loaded and when it is released.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, boolean load);
    void onBitmapReleased(Bitmap bitmap);
}
