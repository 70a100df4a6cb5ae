// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad tracker's step; it does nothing.
package com.inmobi.media;

public class W9_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void a(W9_2 target) {
    }
}
