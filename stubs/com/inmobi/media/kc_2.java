// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): hands a loaded ad unit on to its renderer; the stand-in has no ad to render.
package com.inmobi.media;

public class kc_2 {
    /** Hands the unit's ad on for rendering; the stand-in renders nothing. */
    public static void b(tf unit, Cc_2 ad, lc_2 renderer, ec_2 event) {
    }
}
