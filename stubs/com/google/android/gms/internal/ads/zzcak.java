// Stand-in for Google Mobile Ads internal zzcak, which no registry serves (play-services-ads-api): the future of a network response; no ad request is ever made, so it takes the response and does nothing.
package com.google.android.gms.internal.ads;

public class zzcak {
    /** Completes with the response; the stand-in has nobody waiting. */
    public void zzd(zzaqm response) {
    }
}
