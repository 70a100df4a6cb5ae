// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad unit; it shows no ad.
package com.inmobi.media;

import android.content.Context;

import org.json.JSONObject;

public class S0_2 {
    /** Hands the ad unit its render event; the stand-in has no ad to render. */
    public static void c(S0_2 unit, ec_2 event) {
    }

    /** Hands the ad unit its ad's data; the stand-in has no ad. */
    public static void a(S0_2 unit, JSONObject data) {
    }

    /** Hands the ad unit its rewards; the stand-in gives none. */
    public static void a(S0_2 unit, Yd rewards) {
    }

    /** Runs the ad unit's start step in the context; the stand-in has none. */
    public static void a(Context context, S0_2 unit) {
    }

    /** Runs the ad unit's pending step; the stand-in has none. */
    public static void e(S0_2 unit) {
    }
}
