// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a deferred step of an ad unit; no ad loads, so it does nothing.
package com.inmobi.media;

public class b_2 {
    /** Runs the unit's deferred step; the stand-in has none. */
    public static void b(b_2 unit) {
    }
}
