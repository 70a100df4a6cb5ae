package billing

import com.android.billingclient.api.BillingResult

/** Hears the outcome of a purchase flow: its billing result and the purchases it brought, if any. */
interface PurchaseListener {
    /**
     * p1 may be null, and its elements are untyped, so each must be cast.
     */
    fun onPurchasesUpdated(p0: BillingResult, p1: List<*>?)
}
