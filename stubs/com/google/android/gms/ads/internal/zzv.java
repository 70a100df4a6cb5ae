// Stand-in for Google Mobile Ads internal ads.internal.zzv (the SDK's shared components), which no registry serves (play-services-ads-api): only its exception reporter; no ad is ever requested, so nothing is reported.
package com.google.android.gms.ads.internal;

public class zzv {
    /** The one set of components. */
    public static final zzv D = new zzv();

    /** Reports the SDK's caught exceptions. */
    public final ExceptionReporter h = new ExceptionReporter();

    public static class ExceptionReporter {
        /** Reports the error caught at the named place; the stand-in keeps nothing. */
        public void zzw(Throwable error, String where) {
        }
    }
}
