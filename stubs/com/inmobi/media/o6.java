// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit's listener relay; no ad loads, so it tells nobody.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class o6 {
    /** Tells the listener the ad was fetched; the stand-in fetches none. */
    public static void x(o6 unit, AdMetaInfo info) {
    }

    /** Runs the relay's deferred step; no ad loads, so it tells nobody. */
    public static void z(o6 unit) {
    }

    /** Runs another deferred step of the relay; no ad loads, so it tells nobody. */
    public static void A(o6 unit) {
    }
}
