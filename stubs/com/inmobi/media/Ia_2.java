// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad view's script bridge; no ad loads, so it does nothing.
package com.inmobi.media;

public class Ia_2 {
    /** Passes the value to the ad view; the stand-in has none. */
    public static void a(Ia_2 bridge, String value) {
    }
}
