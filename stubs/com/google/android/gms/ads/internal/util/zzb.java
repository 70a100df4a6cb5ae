// Stand-in for a Google Mobile Ads internal (com.google.android.gms.ads.internal.util.zzb), which no registry serves (the served play-services-ads-lite 19.0.1 lacks it): a background task of the ad SDK that records the thread it runs on; no ad is ever loaded, so its work is empty.
package com.google.android.gms.ads.internal.util;

public class zzb {
    /** The thread the task runs on, once started. */
    public volatile Thread thread;

    /** Records the thread the task runs on. */
    public static void zzc(zzb task, Thread thread) {
        task.thread = thread;
    }

    /** The task's work; the stand-in has none. */
    public void zza() {
    }
}
