// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): told when the location services client failed to connect; no SDK runs, so it does nothing.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class X6_2 {
    public static void a(ConnectionResult result) {
    }
}
