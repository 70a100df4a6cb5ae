// Stand-in for Google Mobile Ads internal ads.internal.util.client.zzo (the SDK's log), which no registry serves (play-services-ads-api): writes to the Android log under the tag "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    private static final String TAG = "Ads";

    /** Whether debug lines are written. */
    public static boolean d() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /** Whether lines of the given level are written. */
    public static boolean h(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void c(String message) {
        Log.e(TAG, message);
    }
}
