// Stand-in for Google Mobile Ads internal ads.internal.client.zzey (the SDK's process-wide state of MobileAds), which no registry serves (play-services-ads-api): one instance holding the settings manager and the inspector's listener.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.OnAdInspectorClosedListener;

public class zzey {
    private static zzey instance;

    /** Lock of the fields below. */
    public final Object e = new Object();
    /** The settings manager; null until it is loaded. */
    public zzdb f;
    /** Hears the ad inspector close. */
    public OnAdInspectorClosedListener g;

    public static synchronized zzey d() {
        if (instance == null) {
            instance = new zzey();
        }
        return instance;
    }
}
