// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit; it shows no ad.
package com.inmobi.media;

public class S0_2 {
    /** Hands the ad unit its render event; the stand-in has no ad to render. */
    public static void c(S0_2 unit, ec_2 event) {
    }

    /** Runs the ad unit's pending step; the stand-in has none. */
    public static void e(S0_2 unit) {
    }
}
