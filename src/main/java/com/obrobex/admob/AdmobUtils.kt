package com.obrobex.admob

import android.content.Context
import android.os.Bundle
import app.adconfig.AdConfigHelper
import com.google.android.gms.ads.AdValue

/** What the AdMob ad helpers share: reporting the revenue of a paid ad event. */
object AdmobUtils {

    /**
     * Hands the revenue of one paid event (valueMicros in millionths of the currency) to the ad
     * revenue total of AdConfigHelper.logAdRevenue, together with where the ad came from.
     */
    @JvmStatic
    fun logPaidEvent(
        context: Context,
        adValue: AdValue,
        adUnitId: String?,
        adapterName: String?,
        adType: String?,
        scene: String?
    ) {
        val bundle = Bundle()
        // Divides by a double, so no micros are lost: 1,250,000 micros gives 1.25.
        bundle.putDouble("value", adValue.valueMicros / 1000000.0)
        bundle.putString("currency", adValue.currencyCode)
        // The precision constant from AdValue, passed as its int.
        bundle.putInt("precision", adValue.precisionType)
        // Null ids, names, type and scene go into the bundle as null.
        bundle.putString("ad_unit_id", adUnitId)
        bundle.putString("adapter", adapterName)
        bundle.putString("ad_type", adType)
        bundle.putString("scene", scene)
        AdConfigHelper.logAdRevenue(context, bundle)
    }
}
