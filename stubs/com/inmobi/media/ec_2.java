// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad render event; it carries nothing.
package com.inmobi.media;

public class ec_2 {
    /** Hands the event its request text; the stand-in has none. */
    public static void b(ec_2 event, String request) {
    }

    /** Runs the event's pending step; the stand-in has none. */
    public static void c(ec_2 event) {
    }

    /** Runs the event's next step; the stand-in has none. */
    public static void a(ec_2 event) {
    }

    /** Runs another of the event's steps; the stand-in has none. */
    public static void b(ec_2 event) {
    }
}
