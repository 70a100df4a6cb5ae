// Stand-in for Google Mobile Ads internal ads.internal.client.zzbd (the SDK's client holder), which no registry serves (play-services-ads-api): only its reader of remote settings; nothing is fetched, so each setting has its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbcv;

public class zzbd {
    public static final zzbd d = new zzbd();

    /** Reads the SDK's remote settings. */
    public final Settings c = new Settings();

    public static class Settings {
        public Object zzb(zzbcv setting) {
            return setting.defaultValue;
        }
    }
}
