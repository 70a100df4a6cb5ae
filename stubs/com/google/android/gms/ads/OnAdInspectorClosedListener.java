// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: hears the ad inspector close.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    /** The inspector closed; the error is null when it closed normally. */
    void onAdInspectorClosed(AdInspectorError error);
}
