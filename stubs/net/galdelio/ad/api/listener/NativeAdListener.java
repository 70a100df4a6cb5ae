// Stand-in for part of the Soma (galdelio) ad SDK, which no registry serves: told whether a native ad loaded.
package net.galdelio.ad.api.listener;

import net.galdelio.ad.api.nativead.SomaNativeResponse;

public interface NativeAdListener {
    void onNativeAdLoaded(SomaNativeResponse response);

    void onNativeAdFailed(String errMsg);
}
