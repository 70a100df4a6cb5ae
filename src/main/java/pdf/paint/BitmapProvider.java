package pdf.paint;

import android.graphics.Bitmap;

/**
 * Lends the document viewer a bitmap of a size to draw a page into, and takes back a drawn one to
 * keep.
 */
public interface BitmapProvider {
    /**
     * Called with the pixel size the page is to be drawn at.
     */
    Bitmap obtainBitmap(int width, int height);

    /**
     * Takes back a bitmap that obtainBitmap handed out, once it is drawn.
     */
    void saveBitmap(Bitmap bitmap);
}
