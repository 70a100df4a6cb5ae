// Stand-in for com.google.android.gms.internal.ads.zzgdj of Google Mobile Ads 25.x, which no registry serves (play-services-ads-api): the callback of a future's outcome.
package com.google.android.gms.internal.ads;

public interface zzgdj<V> {
    void zza(Throwable error);

    void zzb(V result);
}
