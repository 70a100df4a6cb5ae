// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the SDK's thread helpers: they make plain threads; its deferred step does nothing.
package com.inmobi.media;

public class O4_2 {
    /** A new thread for the runnable. */
    public static Thread a(Runnable runnable) {
        return new Thread(runnable);
    }

    /** A new thread for the runnable, through the second builder. */
    public static Thread b(Runnable runnable) {
        return new Thread(runnable);
    }

    /** Runs the helper's deferred step; no SDK runs, so there is none. */
    public static void a(O4_2 target) {
    }
}
