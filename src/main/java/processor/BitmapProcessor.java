package processor;

import android.content.Context;
import android.graphics.Bitmap;

/** Brings pictures down to the size the document-edge finder works on. */
public final class BitmapProcessor {
    /** Longest side, in pixels, of a picture handed to the edge finder. */
    private static final int MAX_SIDE = 720;

    public BitmapProcessor(Context context) {
    }

    /** The bitmap scaled so that its longer side is at most MAX_SIDE; smaller ones are kept as they are. */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            // When no scaling is needed the same object comes back, not a copy.
            return bitmap;
        }
        // Example: 1440 x 1080 scales by 0.5 to 720 x 540.
        float scale = MAX_SIDE / (float) longest;
        // Each side is at least 1 pixel, so very thin pictures never round to a zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
