// Stand-in for the MNN document-edge JNI helper (com.lib.detect.edge), which no registry serves: the native engine is absent, so no session is ever ready and callers fall back to the whole image as the document's quadrilateral.
package com.lib.detect.edge;

import android.content.Context;
import android.graphics.Bitmap;

public final class MNNDetectEdgeNativeHelper {
    /** True once the native engine is loaded; the engine is absent here, so it stays false. */
    public static boolean isInitialized = false;

    private MNNDetectEdgeNativeHelper() {
    }

    /** Opens a detection session; without the engine there is none, and 0 is the empty handle. */
    public static long createSession(Context context) {
        return 0L;
    }

    /** Releases a session; there is nothing to release without the engine. */
    public static void releaseSession(long handle) {
    }

    /** Returns the edge map of the bitmap; without the engine there is none. */
    public static Bitmap processImageWithMNN(long handle, Bitmap bitmap) {
        return null;
    }
}
