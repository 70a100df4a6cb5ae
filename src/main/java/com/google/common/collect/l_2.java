package com.google.common.collect;

import android.content.Context;
import android.util.Log;

/** The app's helpers that R8 placed in this package. */
public final class l_2 {
    /** The bottom dialog that is showing now, so that a new one first dismisses it. */
    public static android.app.Dialog a;

    private l_2() {
    }

    /** The last time stamp handed out (ms); it only moves forward. */
    public static long c;

    /** Rotates the rect's center by angle (degrees) around (centerX, centerY); its size stays. */
    public static void r(android.graphics.RectF rect, float centerX, float centerY, float angle) {
        // Only the center turns; width and height stay, so the rect stays axis-aligned. Example:
        // center (10, 0) turned 90° around (0, 0) moves to (0, 10).
        double radians = Math.toRadians(angle);
        float x = rect.centerX();
        float y = rect.centerY();
        float newX = (float) (centerX + (x - centerX) * Math.cos(radians) - (y - centerY) * Math.sin(radians));
        float newY = (float) (centerY + (y - centerY) * Math.cos(radians) + (x - centerX) * Math.sin(radians));
        rect.offset(newX - x, newY - y);
    }

    /** Scales the rect by scale around (centerX, centerY). */
    public static void s(android.graphics.RectF rect, float scale, float centerX, float centerY) {
        // Each edge moves by its distance from the pivot times scale. Example: left 10, pivot 0,
        // scale 2 gives left 20.
        rect.set(centerX + (rect.left - centerX) * scale, centerY + (rect.top - centerY) * scale,
                centerX + (rect.right - centerX) * scale, centerY + (rect.bottom - centerY) * scale);
    }

    /** The user bought the removal of ads, so the ad lists stay empty. */
    public static boolean e(Context context) {
        return !app.background.AppUtils.shouldShowAds();
    }

    /** The device is connected through Wi-Fi. */
    public static boolean p(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the answer is "not on Wi-Fi".
        if (manager == null) {
            return false;
        }
        // Null when the device has no Wi-Fi network type.
        android.net.NetworkInfo info = manager.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** The digits of the text in their order ("IMG_0012" gives "0012"), so names sort by their number. */
    public static String n(String text) {
        StringBuilder digits = new StringBuilder();
        // Character.isDigit also keeps non-ASCII digits. Text without digits gives "", and null
        // text throws.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /** Reports an error that was caught and handled, under a short tag that says where. */
    public static void q(Context context, Throwable error, String tag) {
        // The caller's tag becomes the log message under the fixed "AppError" tag.
        Log.w("AppError", tag, error);
    }
}
