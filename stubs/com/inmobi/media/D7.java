// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the ad unit that hands a loaded ad (F7) to its listener; no ad ever loads, so there is nothing to hand on.
package com.inmobi.media;

public class D7 {
    /** Hands the ad to the unit's listener (success or failure); the stand-in has no listener. */
    public static void a(D7 unit, F7 ad, boolean success) {
    }
}
