// Stand-in for a myTarget SDK internal, which no registry serves: an ad view's click handler; no ad ever shows, so a click does nothing.
package com.my.target;

import android.view.View;

public class c1_2 {
    /** The handler's state, read by CallbackWrapper (kind other than 16) when the view becomes visible; the stand-in has none. */
    public Object a;

    /** Handles a click on the view; the stand-in has no ad. */
    public void b(View view) {
    }

    /** Handles a click on the view (the other entry of the same handler); the stand-in has no ad. */
    public void a(View view) {
    }

    /** Handles a click of the given kind on the view; the stand-in has no ad. */
    public void e(int kind, View view) {
    }
}
