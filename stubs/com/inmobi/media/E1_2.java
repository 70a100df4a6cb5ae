// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an audio ad unit's listener relay; no ad loads, so it tells nobody.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;

public class E1_2 {
    /** Tells the listener the ad was fetched; the stand-in fetches none. */
    public static void a(E1_2 relay, AdMetaInfo info) {
    }

    /** Tells the listener of the audio ad; the stand-in has none. */
    public static void a(E1_2 relay, InMobiAudio audio) {
    }
}
