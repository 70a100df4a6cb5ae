// Stand-in for the InMobi SDK's ad activity under com.inmobi.ads.rendering, which no registry serves (the served inmobi-ads 7.2.7 has another one elsewhere): no ad shows in it, so its touch handlers consume nothing.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {
    /** Touch on the ad's close area; nothing to close, so the touch is not consumed. */
    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    /** Touch on the ad's web view; no ad, so the touch is not consumed. */
    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    /** Touch on the ad's media view; no ad, so the touch is not consumed. */
    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
