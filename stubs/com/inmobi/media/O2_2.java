// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a background step of the SDK; no ad loads, so it does nothing.
package com.inmobi.media;

public class O2_2 {
    /** Runs the step; the stand-in has none. */
    public static void a() {
    }
}
