// Stand-in for Google Mobile Ads internal internal.ads.zzbde (the SDK's list of remote settings), which no registry serves (play-services-ads-api): only the settings the app names, each off (false or 0) since no ad is ever requested.
package com.google.android.gms.internal.ads;

public class zzbde {
    /** Whether the signal web view setup is retried. */
    public static final zzbcv zzkf = new zzbcv(Boolean.FALSE);
    /** How many times the signal web view setup is retried. */
    public static final zzbcv zzkg = new zzbcv(0);
    public static final zzbcv zzlU = new zzbcv(Boolean.FALSE);
}
