package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

/** The app's pinger for ad info messages. Without an ad network it sends nothing. */
public class zzu {
    private final Context context;
    private final String userAgent;

    public zzu(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    /** Takes one message; nothing leaves the device. */
    public void zza(String message) {
    }
}
