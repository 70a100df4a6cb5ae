/*
 * One shared instance wraps a single BillingClient that is built on first use and forgotten on
 * disconnect or endConnection, so the next call builds a fresh one. Public calls act inside the
 * connect callback, which runs at once on a ready client and otherwise after setup. Purchase
 * updates go to whichever listener startBilling or setBillingListener stored last.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's one connection to Google Play Billing. Each call connects first when needed; a call
 * whose connection fails gets no product and no purchase. A purchase flow is reported only when
 * Play answers OK with a purchased item: anything else (cancel, error, pending) is not a purchase.
 */
class BillingManager private constructor() : PurchasesUpdatedListener {

    /**
     * Null before the first call and after a disconnect or endConnection; connect fills it.
     */
    private var client: BillingClient? = null
    private var purchaseListener: ((BillingResult, List<Purchase>) -> Unit)? = null

    companion object {
        /**
         * Volatile so the unlocked first read sees a fully built instance; the locked second check
         * stops two racing callers from each building one.
         */
        @Volatile
        private var instance: BillingManager? = null

        @JvmStatic
        fun getInstance(): BillingManager =
            instance ?: synchronized(this) {
                instance ?: BillingManager().also { instance = it }
            }
    }

    private fun connect(context: Context, onReady: (BillingClient?) -> Unit) {
        // The application context keeps the long-lived client from holding an activity.
        val billingClient = client ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { client = it }
        if (billingClient.isReady) {
            onReady(billingClient)
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onReady(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) billingClient else null)
            }

            override fun onBillingServiceDisconnected() {
                // Forgetting the client makes the next connect build and start a new one instead
                // of using a dead one.
                client = null
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val listener = purchaseListener ?: return
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        // For a list with one PENDING and one PURCHASED item the listener gets only the PURCHASED
        // one; for an all-pending list it is not called.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (purchased.isNotEmpty()) {
            listener(billingResult, purchased)
        }
    }

    /** Starts the purchase flow for the given BillingFlowParams.ProductDetailsParams. */
    fun startBilling(
        activity: Activity,
        productDetailsParamsList: ArrayList<*>,
        listener: (BillingResult, List<Purchase>) -> Unit
    ) {
        purchaseListener = listener
        // Elements of any other type are dropped by filterIsInstance, so only ProductDetailsParams
        // reach Play.
        launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList.filterIsInstance<BillingFlowParams.ProductDetailsParams>())
                .build()
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        // When the connection fails nothing is launched and the stored listener hears nothing.
        connect(activity) { billingClient ->
            if (billingClient != null) {
                // The launch is posted to the activity's UI thread whatever thread the connect
                // callback runs on.
                activity.runOnUiThread { billingClient.launchBillingFlow(activity, params) }
            }
        }
    }

    /** Waits for the outcome of a purchase flow that is already under way. */
    fun setBillingListener(activity: Activity, listener: (BillingResult, List<Purchase>) -> Unit) {
        purchaseListener = listener
        // The empty callback only makes sure a client exists and is connecting, so that updates
        // reach onPurchasesUpdated and the new listener.
        connect(activity) { }
    }

    fun querySkuDetails(
        context: Context,
        skuList: List<String>,
        skuType: String,
        listener: (Int, String?, List<ProductDetails>?) -> Unit
    ) {
        connect(context) { billingClient ->
            if (billingClient == null) {
                // Without a connection the listener gets SERVICE_UNAVAILABLE and a null list
                // instead of a Play answer.
                listener(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "billing not connected", null)
                return@connect
            }
            val products = skuList.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(skuType).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            billingClient.queryProductDetailsAsync(params) { result, list ->
                listener(result.responseCode, result.debugMessage, list)
            }
        }
    }

    /** Asks Play for the subscriptions the user owns. */
    fun queryPurchase(context: Context, listener: (Context, BillingResult?, List<Purchase>?) -> Unit) {
        connect(context) { billingClient ->
            if (billingClient == null) {
                listener(context, null, null)
                return@connect
            }
            // Only subscriptions are queried; one-time purchases are not in the result.
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            billingClient.queryPurchasesAsync(params) { result, list ->
                listener(context, result, list)
            }
        }
    }

    fun checkFeatureSupport(context: Context, feature: String, listener: (Boolean) -> Unit) {
        // False both when there is no connection and when Play answers anything but OK.
        connect(context) { billingClient ->
            listener(
                billingClient != null &&
                    billingClient.isFeatureSupported(feature).responseCode == BillingClient.BillingResponseCode.OK
            )
        }
    }

    fun endConnection() {
        client?.endConnection()
        // The stored purchase listener is kept; the next call builds a new client.
        client = null
    }
}
