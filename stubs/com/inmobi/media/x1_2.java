// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad component's deferred step; no ad loads, so it does nothing.
package com.inmobi.media;

public class x1_2 {
    /** Runs the step; the stand-in has none. */
    public static void a(x1_2 target) {
    }
}
