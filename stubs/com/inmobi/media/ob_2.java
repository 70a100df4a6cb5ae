// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a config step of the SDK; no ad loads, so it does nothing.
package com.inmobi.media;

import app.functional.Function1;

public class ob_2 {
    /** Applies the config to the listener; the stand-in has nothing to apply. */
    public static void a(Function1 config, ub_2 listener) {
    }
}
