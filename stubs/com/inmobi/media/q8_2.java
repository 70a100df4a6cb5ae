// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad load step run on a worker; no ad loads, so it does nothing.
package com.inmobi.media;

public class q8_2 {
    /** Runs the step; the stand-in has none. */
    public static void a(Object owner, q8_2 step) {
    }
}
