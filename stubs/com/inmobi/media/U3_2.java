// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the SDK's event reporter; the stand-in reports nothing.
package com.inmobi.media;

import android.content.Context;

import java.util.LinkedHashMap;

public class U3_2 {
    /** Reports the event values; the stand-in sends nothing. */
    public static void a(LinkedHashMap<?, ?> values, Context context) {
    }
}
