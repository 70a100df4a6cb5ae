// Stand-in for Google Mobile Ads internal zzdes, which no registry serves (play-services-ads-api): the receiver of generated ad signals; no ad is ever requested, so it does nothing.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;

public class zzdes {
    /** Takes the generated signals; the stand-in has no request. */
    public void zza(zzbk signals) {
    }

    /** Takes the failure message; the stand-in has no request. */
    public void zzb(String message) {
    }
}
