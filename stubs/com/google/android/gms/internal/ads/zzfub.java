// Stand-in for Google Mobile Ads internal zzfub, which no registry serves (play-services-ads-api): the listener of overlay events (zzfua).
package com.google.android.gms.internal.ads;

public interface zzfub {
    void zza(zzfua event);
}
