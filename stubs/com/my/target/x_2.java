// Stand-in for a myTarget SDK internal, which no registry serves: an ad view's click handler; no ad ever shows, so a click does nothing.
package com.my.target;

import android.view.View;

public class x_2 {
    /** Handles a click on the view; the stand-in has no ad. */
    public void a(View view) {
    }
}
