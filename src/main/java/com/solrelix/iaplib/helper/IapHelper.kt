/*
 * Turns BillingManager's callback API into suspend functions and runs the full billing query for
 * IapRepo. Each wrapper pairs suspendCoroutine with a resumed flag, so a callback that fires more
 * than once resumes only the first time; a second resume would throw. queryBillingInfo chains the
 * calls in order: subscription support, a second feature check, product details when that check
 * passes, and then purchases. It writes each result into the repo and ends the connection at the
 * end. hasBillingListener links the purchase calls to endConnection.
 */
package com.solrelix.iaplib.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import android.text.TextUtils
import billing.BillingManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.solrelix.iaplib.IapRepo
import com.solrelix.iaplib.IapSkus
import com.solrelix.iaplib.iapLog
import com.zaldadex.pdfscanner.loglib.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class IapHelper(private val context: Context, private val repo: IapRepo) {
    /**
     * Set by startBilling and setBillingListener; while it is true, endConnection leaves the
     * connection open.
     */
    private var hasBillingListener = false// has billing receiver
    private var isQueryingInfo = false// is query info

    /**
     * Starts billing with the given params list and resumes with the given product as soon as
     * BillingManager calls back, ignoring the callback's arguments.
     */
    suspend fun startBilling(
        activity: Activity,
        sku: ProductDetails,
        skuDetailsList: ArrayList<*>
    ): ProductDetails = suspendCoroutine { continuation ->
        if (!hasBillingListener) {
            hasBillingListener = true
            var resumed = false
            BillingManager.getInstance().startBilling(activity, skuDetailsList) { _, _ ->
                if (!resumed) {
                    resumed = true
                    continuation.resume(sku)
                }
            }
        }
    }

    /**
     * Uses the same resume rule, but only registers the listener on the activity and starts no
     * billing.
     */
    suspend fun setBillingListener(activity: Activity, skuDetails: ProductDetails): ProductDetails =
        suspendCoroutine { continuation ->
            hasBillingListener = true
            var resumed = false
            BillingManager.getInstance().setBillingListener(activity) { _, _ ->
                if (!resumed) {
                    resumed = true
                    continuation.resume(skuDetails)
                }
            }
        }

    /**
     * A null or empty skuList resumes at once with an empty list and never contacts
     * BillingManager; a null product list from the callback also becomes empty.
     */
    suspend fun querySkuDetails(skuList: ArrayList<String>?, skuType: String): List<ProductDetails> =
        suspendCoroutine { continuation ->
            if (skuList == null || skuList.isEmpty()) {
                continuation.resume(arrayListOf())
            } else {
                var resumed = false
                BillingManager.getInstance().querySkuDetails(context, skuList, skuType) { _, _, list ->
                    if (!resumed) {
                        resumed = true
                        continuation.resume(list ?: arrayListOf())
                    }
                }
            }
        }

    /**
     * Resumes only for response codes 0, 1 and 7; the callback does nothing for other codes.
     */
    suspend fun queryPurchases() = suspendCoroutine<List<Purchase>> { continuation ->
        var resumed = false
        BillingManager.getInstance().queryPurchase(context) { _, result, list ->
            when (result?.responseCode) {
                0, 1, 7 -> if (!resumed) {
                    resumed = true
                    continuation.resume(list ?: emptyList())
                }
            }
        }
    }

    private suspend fun getSupportSubscribeResult() = suspendCoroutine<Boolean> { continuation ->
        val manager = BillingManager.getInstance()
        // Runs under the manager's lock; the boolean passed to the callback is the result.
        synchronized(manager) {
            manager.checkFeatureSupport(context, "subscriptions") { continuation.resume(it) }
        }
    }

    private suspend fun getSupportBilling5QueryResult() = suspendCoroutine<Boolean> { continuation ->
        BillingManager.getInstance().checkFeatureSupport(context, "fff") { continuation.resume(it) }
    }

    /**
     * Collect billing info
     */
    suspend fun queryBillingInfo() {
        withContext(Dispatchers.IO) {
            // True for the length of the query and reset after endConnection.
            isQueryingInfo = true
            // sub support status
            val isSupportSubscribe = getSupportSubscribeResult()
            repo.isSupportSubscribe = isSupportSubscribe
            LogUtil.log(context, "getSupportSubscribeResult isSupportSubscribe = $isSupportSubscribe")
            // billing 5.0 support status
            val isSupportBilling5 = getSupportBilling5QueryResult()
            iapLog(repo.context, "getSupportBilling5QueryResult isSupportBilling5 = $isSupportBilling5")
            repo.isSupportBilling5 = isSupportBilling5
            // The listener hears the check result before any product details are queried.
            repo.iapListener?.onSupportBilling5Changed(isSupportBilling5)
            LogUtil.log(context, "getSupportBilling5QueryResult isSupportBilling5 = $isSupportBilling5")
            // sub & inapp skus
            if (isSupportBilling5) {
                // get sku details
                val sub = querySkuDetails(IapSkus.subsSkus, "subs")
                val inapp = querySkuDetails(IapSkus.inAppSkus, "inapp")
                repo.updateSkuDetails(sub, inapp)
                LogUtil.log(context, "getQueryResult sub = ${sub.size} inApp = ${inapp.size}")
            }
            // get purchases
            val purchaseList = queryPurchases()
            for (purchase in purchaseList) {
                iapLog(repo.context, "purchase = ${purchase.originalJson}")
            }
            // Replaces the whole list, so purchases that are no longer returned disappear.
            repo.purchases.clear()
            repo.purchases.addAll(purchaseList)
            // the first purchased sku decides the purchase type
            var purchaseType = -1
            // The label lets the first matching purchase end both loops. With one sku in the list,
            // type 1 means a "remove_ads_monthly" purchase with purchaseState 1 was found.
            search@ for (sku in arrayListOf("remove_ads_monthly")) {
                if (!TextUtils.isEmpty(sku)) {
                    for (purchase in purchaseList) {
                        if (purchase.products.any { it == sku && purchase.purchaseState == 1 }) {
                            purchaseType = if (sku == "remove_ads_monthly") 1 else -1
                            break@search
                        }
                    }
                }
            }
            // Writes only on a change, and writes a -1 result only when subscriptions are
            // supported. Example: the repo has type 1 and no matching purchase is found; with
            // isSupportSubscribe false the 1 stays, and with it true the type becomes -1, is saved
            // and listeners are told.
            if (purchaseType != repo.purchaseType && (purchaseType != -1 || repo.isSupportSubscribe)) {
                repo.purchaseType = purchaseType
                repo.savePurchaseType(purchaseType)
                repo.notifyListenerPurchaseTypeUpdate()
            }
            LogUtil.log(context, "getPurchaseResult purchaseList = $purchaseList")
            // end connection
            endConnection()
            isQueryingInfo = false
        }
    }

    /**
     * Starts the Play purchase flow; what the user bought is read by the next queryBillingInfo.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // Returns once the flow is launched and does not wait for its outcome.
        BillingManager.getInstance().launchBillingFlow(activity, params)
    }

    companion object {
        /** A query answered after its result was already handed on: the late answer is only logged. */
        fun onResultAlreadyDelivered(helper: IapHelper) {
            Log.d("IapHelper", "result already delivered")
        }
    }

    /**
     * Stops connection to billing client.
     */
    fun endConnection() {
        // Ends the connection only while no billing listener is registered, so a purchase still
        // waiting on its callback keeps it open; failures while ending are printed and then
        // ignored.
        if (!hasBillingListener) {
            try {
                BillingManager.getInstance().endConnection()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            hasBillingListener = false
        }
    }
}
