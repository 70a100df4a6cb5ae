// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's deferred step; the stand-in has none.
package com.inmobi.media;

public class se {
    /** Runs the step with its value; the stand-in has none. */
    public static void a(se step, Object value) {
    }
}
