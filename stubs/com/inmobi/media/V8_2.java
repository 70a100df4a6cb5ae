// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad view's step; it does nothing.
package com.inmobi.media;

public class V8_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void z(V8_2 target) {
    }

    /** Runs another of the view's steps; the stand-in has none. */
    public static void A(V8_2 target) {
    }

    /** Runs a further step of the view; the stand-in has none. */
    public static void y(V8_2 target) {
    }

    /** Hands the loaded ad's info to the view; the stand-in has no view. */
    public static void C(V8_2 target, com.inmobi.ads.AdMetaInfo info) {
    }
}
