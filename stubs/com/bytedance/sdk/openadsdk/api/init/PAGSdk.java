// Stand-in for the Pangle ads SDK (com.pangle.global:ads-sdk), which no registry serves: it loads no ad.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

/** Starts nothing: without the SDK there is no ad network, so init reports a failure. */
public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (callback != null) {
            // Always fails here; Pangle starts its SDK.
            callback.fail(4000, "Pangle SDK is not available");
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }
}
