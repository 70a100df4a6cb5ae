// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a helper acting on an ad unit; no ad loads, so it does nothing.
package com.inmobi.media;

public class f0_2 {
    /** Acts on the unit; the stand-in has no ad to act on. */
    public static void b(d_2 unit) {
    }

    /** Runs the SDK's deferred block; no SDK runs, so the block is not run. */
    public static void a(kotlin.jvm.functions.Function0<?> block) {
    }
}
