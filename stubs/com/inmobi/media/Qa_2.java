// Stand-in for an InMobi SDK internal (the ad view's screenshot taker), which no registry serves (the served inmobi-ads 7.2.7 lacks it): no ad ever shows, so nothing asks it for a copy.
package com.inmobi.media;

import android.view.PixelCopy;

import kotlin.jvm.internal.Ref;

public class Qa_2 {

    /** Hears how a pixel copy for the target ended: the flag tells whether it succeeded. */
    public static void a(Ref.BooleanRef completed, Qa_2 target, int copyResult) {
        completed.element = copyResult == PixelCopy.SUCCESS;
    }
}
