// Stand-in for part of the Soma (galdelio) ad SDK, which no registry serves: a loaded native ad; no ad is shown, so it opens no landing page and reports no trackers.
package net.galdelio.ad.api.nativead;

import android.content.Context;

import net.galdelio.ad.api.model.SomaNativeAdBean;

public class SomaNativeResponse {
    public final SomaNativeAdBean bean;

    public SomaNativeResponse(SomaNativeAdBean bean) {
        this.bean = bean;
    }

    public void jumpToLandingPage(Context context) {
    }

    public void reportClickTrackers() {
    }

    public void reportImpressTrackers() {
    }
}
