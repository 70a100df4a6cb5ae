// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's click handler; no ad shows, so there is no click to handle.
package com.inmobi.media;

public class z6_2 {
    /** Handles the click; the stand-in has none. */
    public static void a(z6_2 handler, c9_2 click) {
    }
}
