// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad listener relay; it has no listener to tell.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

import java.util.Map;

public class we {
    /** Tells the listener of the ad; the stand-in has no ad. */
    public static void a(we relay) {
    }

    /** Tells the listener an ad was fetched; the stand-in fetches none. */
    public static void a(we relay, AdMetaInfo info) {
    }

    /** Tells the listener of the ad's rewards; the stand-in gives none. */
    public static void b(we relay, Map rewards) {
    }

    /** Tells the listener the ad closed; the stand-in has no ad. */
    public static void b(we relay) {
    }
}
