package com.google.android.gms.ads.internal.util.client;

/**
 * The app's offline-ad settings: how many impressions and clicks must come before the offline
 * flow, and whether its notification flow is on. app.ads6.OfflineAdConfig holds the values.
 */
public abstract class zzw {
    /** Clicks needed first. */
    public abstract int a();

    /** Impressions needed first. */
    public abstract int b();

    /** Whether the notification flow is on. */
    public abstract boolean c();
}
