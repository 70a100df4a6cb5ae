// Stand-in for a myTarget SDK internal, which no registry serves: builds a banner's click handler; no banner, no handler.
package com.my.target;

import android.content.Context;

import app.tracking.BannerData;

public class Z_2 {
    /** The click handler of the banner; the stand-in has none. */
    public static Object a(BannerData banner, int kind, Object listener, Context context) {
        return null;
    }
}
