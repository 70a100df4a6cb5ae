// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: it loads no ad.
package com.google.android.gms.ads;

/** Why a full-screen ad could not be shown. */
public class AdError {
}
