// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a touch on an ad view; no ad shows, so the touch is not handled.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class F7_2 {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
