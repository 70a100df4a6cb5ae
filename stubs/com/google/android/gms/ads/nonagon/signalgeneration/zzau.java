// Stand-in for Google Mobile Ads internal nonagon.signalgeneration.zzau (the signal generator), which no registry serves (play-services-ads-api): no web view is set up for signals, so a retry does nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class zzau {
    /** Where the generator reports its events; the stand-in has none. */
    public final Object k = null;
    /** Set once the web view for signals is ready. */
    public final AtomicBoolean B = new AtomicBoolean();
    /** The attempts made to set up the web view. */
    public final AtomicInteger C = new AtomicInteger();

    /** Sets up the web view for signal collection again; the stand-in has none. */
    public void C0() {
    }
}
