// Stand-in for a myTarget SDK internal, which no registry serves: an ad image loader; it loads no image.
package com.my.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.WeakHashMap;

public class b_2 {

    /** The image each view waits for; a view leaves the map once its image is set. */
    public static final WeakHashMap e = new WeakHashMap();

    /** Shows the bitmap in the view. */
    public static void c(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    /** The listener of the image load; null when no one waits for it. */
    public b_3 b;

    /** Hears whether the image load succeeded. */
    public interface b_3 {
        void a(boolean success);
    }
}
