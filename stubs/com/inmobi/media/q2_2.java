// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's web view loader; no ad loads, so it does nothing.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class q2_2 {
    /** Loads the unit's ad into the web view on the handler; the stand-in loads none. */
    public static void a(q2_2 loader, l2_2 unit, Handler handler, r2_2 timer, WebView webView) {
    }
}
