// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's step; no ad ever loads, so it does nothing.
package com.inmobi.media;

public class Oe {
    /** Runs the pending step; the stand-in has none. */
    public static void a(Oe target) {
    }
}
