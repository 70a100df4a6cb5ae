// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the SDK's start-up steps; no SDK runs, so they do nothing.
package com.inmobi.media;

import android.content.Context;

import org.json.JSONObject;

public class Ya_2 {
    /** Starts the SDK's work for the context; the stand-in has none. */
    public static void a(Context context) {
    }

    /** Applies the config the SDK fetched; none is fetched. */
    public static void b(JSONObject config) {
    }
}
