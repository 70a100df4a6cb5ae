package imagefilter;

import android.graphics.Bitmap;

/** Receives the pictures a filter run makes: previews on the way, then the finished one. */
public interface BitmapCallback {
    /**
     * Called for each preview before onComplete delivers the finished picture.
     */
    void onProgress(Bitmap bitmap, boolean isFinal);

    void onComplete(Bitmap bitmap);
}
