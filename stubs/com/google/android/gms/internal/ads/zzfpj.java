// Stand-in for Google Mobile Ads internal zzfpj, which no registry serves (play-services-ads-api): the listener of timed ad steps (step code and start time, optionally with a detail).
package com.google.android.gms.internal.ads;

public interface zzfpj {
    void zza(int code, long startMillis);

    void zzb(int code, long startMillis, String detail);
}
