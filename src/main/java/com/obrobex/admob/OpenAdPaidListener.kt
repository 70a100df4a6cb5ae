package com.obrobex.admob

import android.content.Context
import unreachable.com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The paid-event source of an AdMob app-open ad: the context to report with and the loader that
 * says which unit and scene the ad belongs to (ColorPickListener.onPaidEvent reports it).
 */
class OpenAdPaidListener(
    @JvmField val context: Context,
    @JvmField val loader: OpenAdLoader
) {

    /** The loaded app-open ad, its unit id and the scene it was loaded for. */
    class OpenAdLoader(
        @JvmField val unitId: String?,
        @JvmField val appOpenAd: AppOpenAd,
        @JvmField val scene: String?
    )
}
