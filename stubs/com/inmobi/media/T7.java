// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad timer's step; it does nothing.
package com.inmobi.media;

public class T7 {
    /** Runs the pending step; the stand-in has none. */
    public static void b(T7 target) {
    }

    /** Runs the timer's next step; the stand-in has none. */
    public static void d(T7 target) {
    }
}
