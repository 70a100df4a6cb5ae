// Stand-in for a myTarget SDK internal (BannerWebView), which no registry serves: no ad loads into it; it keeps the click flag that its gesture detector sets.
package com.my.target;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public class j0_2 {
    /** Version mark of the web view; the stand-in keeps 0. */
    public static int g;

    /** Set once the user clicked the view. */
    public boolean e;

    /** Hears the web view's events; the callers name no member of it. */
    public interface d_2 {
    }

    /** Holder of the click listener's owner. */
    public static class c_2 {
        public Object b;
    }

    /** Gesture detector of the web view: its view and the registered click holder. */
    public static class e_2 extends GestureDetector {
        public View a;
        public c_2 b;

        public e_2(Context context) {
            super(context, new GestureDetector.SimpleOnGestureListener());
        }
    }
}
