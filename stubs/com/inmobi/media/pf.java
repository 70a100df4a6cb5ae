// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): the SDK's web asset cache; the stand-in caches nothing.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;

public class pf {
    /** Fills the cache as the config says; the stand-in keeps nothing. */
    public static void a(AdConfig.WebAssetCacheConfig config, pf cache, Context context) {
    }
}
