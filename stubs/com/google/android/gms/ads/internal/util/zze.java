// Stand-in for Google Mobile Ads internal ads.internal.util.zze, which no registry serves (play-services-ads-api): the SDK's log level.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static int b;
}
