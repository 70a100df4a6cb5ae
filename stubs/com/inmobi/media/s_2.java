// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): hands an ad asset its load event; no ad loads, so it does nothing.
package com.inmobi.media;

public class s_2 {
    /** Hands the event to the asset; the stand-in has none. */
    public static void b(z5_2 asset, Ib_2 event) {
    }

    /** Runs a background step of the asset loader; the stand-in has none. */
    public static void e() {
    }

    /** Starts the SDK's background part at app start; no SDK runs, so there is nothing to start. */
    public static void d() {
    }
}
