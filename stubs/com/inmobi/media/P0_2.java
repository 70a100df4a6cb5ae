// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit's view host; no ad shows, so it does nothing.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class P0_2 {
    /** Hands the ad unit its view; the stand-in shows none. */
    public static void b(S0_2 unit, WeakReference<?> view) {
    }
}
