/*
 * Collects the results of a first purchase query, then queries "subs" purchases and adds them to
 * the same shared list. If both queries succeed, the combined list resumes the coroutine
 * continuation held by iapManager.handler. The handler's resumed flag makes sure the continuation
 * is resumed only once. Each purchase is then synced, and billing mapping events are sent once per
 * preferences store. A failure at either stage is logged and passed to handler.failOnce, and no
 * sync or events follow.
 */
package app.billing

import com.android.billingclient.api.BillingClient as BillingClientWrapper
import com.android.billingclient.api.PurchasesResponseListener as PurchasesQueryCallback
import com.android.billingclient.api.QueryPurchasesParams as PurchasesQueryParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.solrelix.iaplib.helper.IapHelper
import com.solrelix.iaplib.util.IapException
import kotlin.coroutines.Continuation as ResultContinuation
import kotlin.jvm.internal.Ref
import app.file.scan.PrefsCache as PrefsHelper
import app.billing.IapLogger as Logger

/**
 * The purchases list is owned by the caller and is filled in place, so the continuation receives
 * that same list object.
 */
class SubsPurchaseQueryListener(
    private val iapManager: PurchaseSyncTask,
    private val purchases: ArrayList<Purchase>,
    private val billingClient: BillingClientWrapper
) : PurchasesQueryCallback {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        // A response code of 0 is BillingResponseCode.OK in Play Billing; any other code ends the
        // flow here, before the subs query runs.
        if (billingResult == null || billingResult.responseCode != 0) {
            val errorMsg = if (billingResult == null) "queryPurchase error:billingResult == null"
                           else "queryPurchase error:${billingResult.responseCode} # ${Logger.responseCodeName(billingResult.responseCode)}"
            Logger.logDebug(iapManager.context, errorMsg)
            iapManager.handler.failOnce(errorMsg)
            return
        }
        purchases.addAll(purchaseList)
        // The first results are collected; subscriptions are queried next and appended to the same list.
        val queryPurchasesParamsBuilder = PurchasesQueryParams.newBuilder()
        queryPurchasesParamsBuilder.setProductType("subs")
        val queryPurchasesParams = queryPurchasesParamsBuilder.build()
        billingClient.queryPurchasesAsync(
            queryPurchasesParams,
            object : PurchasesQueryCallback {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    purchaseList: MutableList<Purchase>
                ) {
                    if (billingResult != null && billingResult.responseCode == 0) {
                        purchases.addAll(purchaseList)
                        Logger.logDebug(iapManager.context, "queryPurchase OK")
                        val handler = iapManager.handler
                        // The resumed flag is shared with other paths of the handler; a
                        // continuation resumed twice throws IllegalStateException, so it is
                        // checked and set before resuming.
                        val resumed = handler.resumed as Ref.BooleanRef
                        val alreadyResumed = resumed.element
                        val continuation = handler.continuation as ResultContinuation<Any?>
                        if (!alreadyResumed) {
                            resumed.element = true
                            continuation.resumeWith(Result.success(purchases))
                        } else {
                            IapHelper.onResultAlreadyDelivered(handler.iapHelper as IapHelper)
                            if (!resumed.element) {
                                resumed.element = true
                                continuation.resumeWith(
                                    Result.failure(IapException(3012, NullPointerException("list null")))
                                )
                            }
                        }
                        // Syncing runs after either branch above, so purchases are synced even
                        // when the result was already delivered elsewhere.
                        for (purchase in purchases) {
                            iapManager.syncer.syncPurchase(iapManager.context, purchase)
                        }
                        // contains() checks only that the key exists, not its value. For example,
                        // a first run with two purchases sends two events and stores the flag;
                        // later runs send none.
                        if (purchases.size > 0 && !PrefsHelper.getPrefs(iapManager.context).contains("has_send_billing_mapping_event")) {
                            for (purchase in purchases) {
                                Logger.sendBillingMappingEvent(iapManager.context, purchase)
                            }
                            // apply() writes asynchronously, so a check made right after this may
                            // not yet see the flag on disk.
                            PrefsHelper.getPrefs(iapManager.context).edit().putBoolean("has_send_billing_mapping_event", true)
                                .apply()
                        }
                    } else {
                        val errorMsg = if (billingResult == null) "queryPurchase error:billingResult == null" 
                                      else "queryPurchase error:${billingResult.responseCode} # ${Logger.responseCodeName(billingResult.responseCode)}"
                        Logger.logDebug(iapManager.context, errorMsg)
                        iapManager.handler.failOnce(errorMsg)
                    }
                }
            }
        )
    }
}
