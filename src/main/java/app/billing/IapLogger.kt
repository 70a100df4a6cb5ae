package app.billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import tracking.EventLogger
import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Log lines of the in-app billing calls, with the names of Play Billing's response codes. */
object IapLogger {

    /**
     * JvmStatic lets Java callers call IapLogger.log directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** A debug line of the purchase queries. */
    @JvmStatic
    fun logDebug(context: Context?, message: String) {
        // The context is not read; every line goes to the "IapLogger" tag at debug level.
        log("IapLogger", message)
    }

    /** Reports which products a purchase holds, with its order id. */
    @JvmStatic
    fun sendBillingMappingEvent(context: Context, purchase: Purchase) {
        // Product ids are joined with commas, so ["a", "b"] becomes "a,b".
        EventLogger.log(context, "billing_mapping", purchase.products.joinToString(","), purchase.orderId)
    }

    /** The BillingResponseCode constant's name for a code, or the number itself when it is unknown. */
    @JvmStatic
    fun responseCodeName(code: Int): String = when (code) {
        // An unlisted code such as 99 falls to the else branch and comes back as "99".
        BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingResponseCode.OK -> "OK"
        BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingResponseCode.ERROR -> "ERROR"
        BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
        else -> code.toString()
    }
}
