// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit's step runner; it does nothing.
package com.inmobi.media;

public class K0_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void b(S0_2 unit) {
    }
}
