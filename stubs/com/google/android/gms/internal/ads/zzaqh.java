// Stand-in for Google Mobile Ads internal zzaqh, which no registry serves (play-services-ads-api): the listener of a network response.
package com.google.android.gms.internal.ads;

public interface zzaqh {
    void zza(zzaqm response);
}
