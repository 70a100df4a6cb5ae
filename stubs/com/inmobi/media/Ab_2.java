// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad's asset loader; no ad loads, so it loads nothing.
package com.inmobi.media;

import org.json.JSONObject;

public class Ab_2 {
    /** Loads the assets named in the data; the stand-in loads none. */
    public static void a(Ab_2 loader, a7_2 assets, JSONObject data) {
    }

    /** Loads the loader's pending assets; the stand-in loads none. */
    public static void a(Ab_2 loader) {
    }
}
