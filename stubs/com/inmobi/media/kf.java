// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): runs a task of the SDK's queue; no SDK runs, so it does nothing.
package com.inmobi.media;

public class kf {
    /** Runs the task; the stand-in has none. */
    public static void a(lf task) {
    }
}
