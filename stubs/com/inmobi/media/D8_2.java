// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a weak ad reference's step; it does nothing.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class D8_2 {
    /** Runs the pending step; the stand-in has none. */
    public static void b(WeakReference target) {
    }

    /** Handles a click on a view of the ad's holder; the stand-in has no ad to open. */
    public static void a(D8_2 unit, d8_2 holder, View view) {
    }

    /** Puts the ad's view into its parent; the stand-in has no ad view. */
    public static void a(D8_2 unit, J8_2 holder, ViewGroup parent) {
    }
}
