// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad request step that reports to a callback; no ad loads, so it reports nothing.
package com.inmobi.media;

import app.functional.Function1;

public class Fa_2 {
    /** Hands the request result to the callback; the stand-in has none to hand. */
    public static void a(Function1<?, ?> callback, Fa_2 request, za_2 result) {
    }
}
