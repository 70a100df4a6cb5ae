// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a start-up step of the SDK; the stand-in starts nothing.
package com.inmobi.media;

import android.content.Context;

public class j1_2 {
    /** Runs the step; the stand-in has none. */
    public static void a(Context context, j1_2 step) {
    }
}
