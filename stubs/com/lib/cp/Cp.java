// Stand-in for com.lib.cp.Cp, the native perspective-crop helper, which no registry serves: it has no engine and says so.
package com.lib.cp;

import android.graphics.Bitmap;
import android.graphics.Point;

public final class Cp {
    private Cp() {
    }

    /** The native crop is not there: throws, so callers take their own matrix crop. */
    public static Bitmap crop(Bitmap bitmap, Point[] corners) {
        throw new UnsupportedOperationException("native crop library not available");
    }
}
