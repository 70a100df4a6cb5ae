// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a handler of the SDK's own intents; the stand-in handles none.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class Hd {
    /** Handles the intent; the stand-in has nothing to do. */
    public static void a(Intent intent, Context context) {
    }
}
