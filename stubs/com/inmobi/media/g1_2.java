// Stand-in for InMobi SDK internal com.inmobi.media.g1_2, which no registry serves (the served inmobi-ads 7.2.7 lacks it): hands a task's result to its f1_2; no ad ever loads, so there is nothing to hand on.
package com.inmobi.media;

public class g1_2 {
    /** Delivers the result of a task to the waiting component; the stand-in has none. */
    public static void a(f1_2 target, Object result) {
    }
}
