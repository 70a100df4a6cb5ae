// Stand-in for the InMobi SDK's ad config AdConfig, which no registry serves (the served inmobi-ads 7.2.7 lacks it): only its web asset cache part is named; it holds nothing.
package com.inmobi.commons.core.configs;

public class AdConfig {
    /** The web asset cache part of the config. */
    public static class WebAssetCacheConfig {
    }
}
