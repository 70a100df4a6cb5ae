// Stand-in for Google Mobile Ads internal nonagon.signalgeneration.zzaa, which no registry serves (play-services-ads-api): reports an event of the signal generator with its parameters; no ad is ever requested, so nothing is sent.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

public class zzaa {
    public static void d(Object reporter, String action, Pair... params) {
    }
}
