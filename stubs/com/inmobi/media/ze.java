// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the SDK's unified id fetcher; the stand-in fetches no id.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public class ze {
    /** Hands the fetch result to the listener; the stand-in has none to hand. */
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
    }
}
