package com.google.android.play.core.assetpacks;

import android.util.Log;

/**
 * App helpers that the build placed in this package (not Play Core's own class). PdfApplication
 * creates one at start and keeps it in registry.ManagerRegistry (md5Manager).
 */
public class c_2 {

    /** Writes a trace line (what the reader is doing, or where it failed) to the debug log. */
    public static void x(String message) {
        Log.d("c_2", String.valueOf(message));
    }

    /** Checks that a provider handed back an object: null is a fault of the provider. */
    public static void a(Object provided) {
        if (provided == null) {
            throw new NullPointerException("a provider returned null");
        }
    }
}
