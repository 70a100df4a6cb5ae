// Stand-in for com.dj.lib.ftt.FTT, the native document filter library, which no registry serves: it filters nothing.
package com.dj.lib.ftt;

import android.content.Context;
import android.graphics.Bitmap;

public final class FTT {
    private FTT() {
    }

    /** The native filter is not there: the bitmap stays as it is and false tells the caller to use its GPU path. */
    public static boolean filterBitmap(Context context, Bitmap bitmap, int mode) {
        return false;
    }
}
