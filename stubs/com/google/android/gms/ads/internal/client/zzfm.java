// Stand-in for Google Mobile Ads internal ads.internal.client.zzfm (the no-op ad loader used while the SDK is missing), which no registry serves (play-services-ads-api): holds the listener it tells that no ad comes.
package com.google.android.gms.ads.internal.client;

public class zzfm {
    /** The listener told of the failed load; null when nobody listens. */
    public zzbk a;
}
