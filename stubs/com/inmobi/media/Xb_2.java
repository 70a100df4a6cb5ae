// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the ad web view's chrome helpers: the page's geolocation prompt is answered as the user chose; no ad shows, so touches are left to the view.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;

public class Xb_2 {
    /** The user denied the page's location request. */
    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
    }

    /** The user allowed the page's location request. */
    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }

    /** A touch on the ad's full-screen view; no ad shows, so it is not handled. */
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
