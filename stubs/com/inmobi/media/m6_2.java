// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's render step; no ad shows, so it does nothing.
package com.inmobi.media;

import android.content.Context;

public class m6_2 {
    /** Runs the render event in the context; the stand-in renders nothing. */
    public static void a(m6_2 step, ec_2 event, Context context) {
    }

    /** Runs the render step of that index; the stand-in renders nothing. */
    public static void a(m6_2 step, int index) {
    }
}
