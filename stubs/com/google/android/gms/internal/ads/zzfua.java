// Stand-in for Google Mobile Ads internal zzfua, which no registry serves (play-services-ads-api): an overlay event, its code and its value.
package com.google.android.gms.internal.ads;

public class zzfua {
    private final int code;
    private final String value;

    public zzfua(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return value;
    }
}
