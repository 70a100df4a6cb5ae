// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): an ad request step; no ad is asked for, so it does nothing.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class Se {
    /** Sends the unit's ad request with the config; the stand-in sends none. */
    public static void b(h unit, AdConfig config, Te request, z5_2 asset) {
    }
}
