/*
 * Declares a native routine that takes a bitmap and returns a float array, and loads the rtt
 * library when the class initializes.
 */
package com.dj.lib.rtt;

import android.graphics.Bitmap;

public class RTT {
    public static native float[] findRectPoint(Bitmap bitmap);

    static {
        // Runs once on class initialization, so the library is loaded before findRectPoint can be
        // called.
        System.loadLibrary("rtt");
    }
}
