// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the target of j5_2's step; it carries nothing.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class Y3_2 {

    /** Touches on the ad's view: with no ad there is nothing to handle them, so they go on to the view. */
    public static boolean a(Y3_2 target, View view, MotionEvent event) {
        return false;
    }

    /** Touch on the ad's web view; no ad, so the touch is not consumed. */
    public static boolean b(Y3_2 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    /** Touch on the ad's media view; no ad, so the touch is not consumed. */
    public static boolean c(Y3_2 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    /** Touch on the ad's close area; no ad, so the touch is not consumed. */
    public static boolean d(Y3_2 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
