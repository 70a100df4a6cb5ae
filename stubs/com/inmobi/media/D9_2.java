// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): hands an ad fetch result on to its placement; no ad is ever fetched, so it does nothing.
package com.inmobi.media;

public class D9_2 {
    /** Hands the fetch result to the placement; the stand-in has none. */
    public static void a(Q8 placement, T8_2 result) {
    }
}
