// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a step of ad loading; nothing loads.
package com.inmobi.media;

public class x2_2 {
    /** Hands the asset to the controller; the stand-in does nothing. */
    public static void a(l2_2 controller, z5_2 asset) {
    }
}
