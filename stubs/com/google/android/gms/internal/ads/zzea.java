// Stand-in for Google Mobile Ads internal com.google.android.gms.internal.ads.zzea (a log helper), which the served play-services-ads lacks: writes the message to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {

    private zzea() {
    }

    public static void zzf(String tag, String message) {
        Log.d(tag, message);
    }
}
