// Stand-in for Google Mobile Ads internal ads.internal.client.zzbb (the holder of the client API), which no registry serves (play-services-ads-api): one holder with one client API handle.
package com.google.android.gms.ads.internal.client;

public class zzbb {
    public static final zzbb f = new zzbb();

    /** The client API of the SDK. */
    public final zzaz b = new zzaz();
}
