// Stand-in for a myTarget SDK internal, which no registry serves: a banner's viewability tracker; it tracks nothing.
package com.my.target;

import android.view.View;

import java.lang.ref.WeakReference;

public class n_2 {
    /** The help view that reports the tracked view's visibility; the stand-in keeps none. */
    public WeakReference<dc_2> i;

    /** The root view being tracked; the stand-in keeps none. */
    public WeakReference<View> h;

    /** The listener that hears layout passes of the tracked view. */
    public final Object e = new Object();

    /** Where that listener is registered while tracking. */
    public final b_3 b = new b_3();

    /** Whether tracking is on; the stand-in never tracks. */
    public boolean f;

    public n_2(Object statHolder, Object content, boolean flag) {
    }

    /** Stops tracking. */
    public void f() {
    }

    /** Starts tracking the view. */
    public void c(View view) {
    }

    /** Re-checks the tracked view; the stand-in has none. */
    public void d() {
    }

    /** Reports the view's visibility and its visible share; the stand-in reports nothing. */
    public void c(boolean visible, float share, View view) {
    }

    /** Registry of the layout listener; the stand-in keeps no listener. */
    public static class b_3 {
        /** Registers the listener. */
        public void a(Object listener) {
        }

        /** Unregisters the listener. */
        public void b(Object listener) {
        }
    }
}
