// Stand-in for Google Mobile Ads internal ads.internal.overlay.zzz, which no registry serves (play-services-ads-api): the state of an ad overlay (its stored value, detail and open flag); no overlay is ever opened.
package com.google.android.gms.ads.internal.overlay;

public class zzz {
    public String a;
    public Object b;
    public boolean e;
}
