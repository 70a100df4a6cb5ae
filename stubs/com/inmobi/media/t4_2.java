// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a component that applies a config setting; no SDK runs, so nothing is applied.
package com.inmobi.media;

public class t4_2 {
    /** Applies the setting to the component; the stand-in has nothing to apply it to. */
    public static void a(t4_2 target, Object config, boolean enabled) {
    }
}
