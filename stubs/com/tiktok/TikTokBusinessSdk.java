// Stand-in for the TikTok Business SDK (tiktok-business-android-sdk), which no registry serves: it is never initialized and tracks nothing.
package com.tiktok;

public final class TikTokBusinessSdk {
    /** The SDK's state value; 0: not initialized. */
    public static int a = 0;

    private TikTokBusinessSdk() {
    }
}
