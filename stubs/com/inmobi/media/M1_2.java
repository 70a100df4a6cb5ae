// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad loader's step; it does nothing.
package com.inmobi.media;

public class M1_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void g(M1_2 target) {
    }

    /** Runs the loader's next step; the stand-in has none. */
    public static void f(M1_2 target) {
    }

    /** Runs another of the loader's steps; the stand-in has none. */
    public static void c(M1_2 target) {
    }

    /** Runs another step of the loader; the stand-in has none. */
    public static void e(M1_2 target) {
    }

    /** Hands the loader an event at an index; the stand-in does nothing with it. */
    public static void a(M1_2 target, ec_2 event, int index) {
    }
}
