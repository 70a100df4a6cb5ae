// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit's load timer; no ad loads, so it does nothing.
package com.inmobi.media;

import android.os.Handler;

public class r2_2 {
    /** Starts the timer for the unit on the handler; the stand-in starts none. */
    public static void a(l2_2 unit, r2_2 timer, Handler handler) {
    }
}
