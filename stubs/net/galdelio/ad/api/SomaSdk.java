// Stand-in for part of the Soma (galdelio) ad SDK, which no registry serves: the SDK's shared settings; no account is set up, so requests carry no common parameters.
package net.galdelio.ad.api;

import android.content.Context;

public final class SomaSdk {
    private SomaSdk() {
    }

    /** Parameters every ad request appends; the stand-in has none. */
    public static String getCommonRequestParams(Context context) {
        return "";
    }

    /** The user agent of the requests: the platform's HTTP agent. */
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
