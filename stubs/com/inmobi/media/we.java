// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad listener relay; it has no listener to tell.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public class we {
    /** Tells the listener of the ad; the stand-in has no ad. */
    public static void a(we relay) {
    }

    /** Tells the listener an ad was fetched; the stand-in fetches none. */
    public static void a(we relay, AdMetaInfo info) {
    }

    /** Tells the listener of the ad's rewards; the stand-in gives none. */
    public static void a(we relay, Yd rewards) {
    }

    /** Tells the listener of the ad's raw data; the stand-in has none. */
    public static void a(we relay, byte[] data) {
    }

    /** Tells the listener of the ad's values; the stand-in has none. */
    public static void a(we relay, Map values) {
    }

    /** Tells the listener of the unit's failed load; the stand-in has no ad. */
    public static void a(S0_2 unit, we relay, InMobiAdRequestStatus status) {
    }

    /** Tells the listener of the ad's message; the stand-in has none. */
    public static void a(we relay, String message) {
    }

    /** Tells the listener the ad failed to load; the stand-in has no ad. */
    public static void b(we relay, InMobiAdRequestStatus status) {
    }

    /** Tells the listener of the ad's rewards; the stand-in gives none. */
    public static void b(we relay, Map rewards) {
    }

    /** Tells the listener the ad closed; the stand-in has no ad. */
    public static void b(we relay) {
    }
}
