// Stand-in for v6.c_2, an internal of the myTarget SDK, which no registry serves: an ad image; its bitmap is null until one is set.
package v6;

import android.graphics.Bitmap;

public class c_2 {
    private Bitmap bitmap;

    /** The loaded bitmap, or null. */
    public Bitmap a() {
        return bitmap;
    }
}
