// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): starts an ad unit's load request; no ad loads, so it does nothing.
package com.inmobi.media;

public class J0_2 {
    /** Runs the load request for the unit; the stand-in loads nothing. */
    public static void a(p8_2 request, S0_2 unit) {
    }
}
