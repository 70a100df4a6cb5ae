// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a deferred step that takes a value; no SDK runs, so it does nothing.
package com.inmobi.media;

public class t1_2 {
    /** Runs the step for the value; the stand-in has none. */
    public static void b(String value) {
    }

    /** Runs the step for the value; the stand-in has none. */
    public static void b(k_2 value) {
    }
}
