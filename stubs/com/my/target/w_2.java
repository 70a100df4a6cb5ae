// Stand-in for a myTarget SDK internal, which no registry serves: an ad view's click handler; no ad ever shows, so a click does nothing.
package com.my.target;

import android.view.View;

public class w_2 {
    /** Handles a click on the view of the given handler; the stand-in has no ad. */
    public static void b(w_2 handler, View view) {
    }

    /** Handles a click on the view of the given handler (the other entry); the stand-in has no ad. */
    public static void a(w_2 handler, View view) {
    }
}
