// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad controller's step; it does nothing.
package com.inmobi.media;

public class l9_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void e(l9_2 target) {
    }
}
