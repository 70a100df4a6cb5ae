// Stand-in for Google Mobile Ads internal ads.internal.zzk, which no registry serves (play-services-ads-api): the holder of the SDK's step-timing recorder; no ad step is ever timed, so nothing is recorded.
package com.google.android.gms.ads.internal;

public class zzk {
    public final Timings h = new Timings();

    public static class Timings {
        /** Records how long step code took. */
        public void zzd(int code, long durationMillis) {
        }

        /** Records how long step code took, with a detail. */
        public void zze(int code, long durationMillis, String detail) {
        }
    }
}
