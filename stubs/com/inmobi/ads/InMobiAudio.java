// Stand-in for the InMobi SDK's audio ad unit InMobiAudio, which no registry serves (the served inmobi-ads 7.2.7 lacks it): it loads no ad.
package com.inmobi.ads;

public class InMobiAudio {
    /** Runs a deferred step of the audio unit; no ad loads, so there is nothing to do. */
    public static void a(InMobiAudio audio) {
    }
}
