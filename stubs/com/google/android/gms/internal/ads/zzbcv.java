// Stand-in for Google Mobile Ads internal internal.ads.zzbcv (one remote setting of the SDK), which no registry serves (play-services-ads-api): a setting with its value when nothing was fetched.
package com.google.android.gms.internal.ads;

public class zzbcv {
    public final Object defaultValue;

    public zzbcv(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
