package com.google.android.play.core.assetpacks;

import android.util.Log;

/**
 * App helpers that the build placed in this package (not Play Core's own class). PdfApplication
 * creates one at start and keeps it in registry.ManagerRegistry (md5Manager).
 */
public class c_2 {

    /** 1 while a press that began on a page image is held (ImageTouchHandler), 0 again once ClickRunnable handled it. */
    public static int a;

    /** The page pressed: 0 for the first child, 1 for any other; -1 once handled. */
    public static int b;

    /** Writes a trace line (what the reader is doing, or where it failed) to the debug log. */
    public static void x(String message) {
        Log.d("c_2", String.valueOf(message));
    }
}
