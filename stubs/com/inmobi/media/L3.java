// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): background steps of the SDK; no ad loads, so they do nothing.
package com.inmobi.media;

public class L3 {
    /** Runs one step; the stand-in has none. */
    public static void P() {
    }

    /** Runs another step; the stand-in has none. */
    public static void R() {
    }
}
