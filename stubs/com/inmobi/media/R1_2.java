// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a native ad unit's listener relay; no ad loads, so it tells nobody.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class R1_2 {
    /** Tells the listener the ad was fetched; the stand-in fetches none. */
    public static void z(R1_2 relay, AdMetaInfo info) {
    }
}
