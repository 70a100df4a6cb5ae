// Stand-in for Google Mobile Ads internal internal.ads.zzcaf, which no registry serves (play-services-ads-api): the SDK's executors; the one the app names runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcaf {
    public static final Executor zzf = Runnable::run;
}
