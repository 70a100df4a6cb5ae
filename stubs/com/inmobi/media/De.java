// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a start-up step for the context; no SDK runs, so it does nothing.
package com.inmobi.media;

import android.content.Context;

public class De {
    /** Runs the step for the context; the stand-in has none. */
    public static void d(Context context) {
    }
}
