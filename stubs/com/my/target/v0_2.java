// Stand-in for a myTarget SDK internal, which no registry serves: an ad view's click handler; no ad ever shows, so a click does nothing.
package com.my.target;

import android.view.View;

public class v0_2 {
    /** The handler of the ad's card clicks; the stand-in has no ad. */
    public final c1_2 o = new c1_2();

    /** The handler of the ad view's own clicks; the stand-in has no ad. */
    public final c1_2 g = new c1_2();

    /** Handles a click on the view; the stand-in has no ad. */
    public void c(View view) {
    }

    /** Handles a click on the ad's media view; the stand-in has no ad. */
    public void b(View view) {
    }

    /** Handles a click on the ad's dialog view; the stand-in has no ad. */
    public void a(View view) {
    }
}
