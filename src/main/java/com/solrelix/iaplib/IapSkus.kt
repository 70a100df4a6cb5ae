package com.solrelix.iaplib

import android.content.Context
import com.zaldadex.pdfscanner.loglib.LogUtil

/**
 * The products the app sells (the monthly remove-ads subscription, no one-time product) and the
 * ids the purchase code reports with.
 */
object IapSkus {
    /**
     * Public and mutable, so code elsewhere may replace or extend the lists.
     */
    @JvmField
    var subsSkus: ArrayList<String> = arrayListOf("remove_ads_monthly")

    @JvmField
    var inAppSkus: ArrayList<String> = arrayListOf()

    /**
     * Null until something sets it.
     */
    @JvmField
    var appInstanceId: String? = null

    @JvmField
    var advertisingId: String? = null
}

/** Logs one line of the purchase flow. */
fun iapLog(context: Context?, message: String) {
    // Every purchase line carries the "IAP " prefix.
    LogUtil.d(context, "IAP $message")
}
