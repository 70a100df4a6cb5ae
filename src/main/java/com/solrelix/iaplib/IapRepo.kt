/*
 * Holds the in-app purchase state for the remove-ads subscription: loaded product details,
 * purchases, and an integer purchase type that is kept in memory and in preferences under
 * "iap_pi_ipt", where 1 counts as purchased and -1 is the default. IapHelper.queryBillingInfo
 * fills this state through updateSkuDetails and savePurchaseType. UI code reads isPurchased and
 * getPrice and starts a purchase through startPurchase, which picks an offer with
 * findProductDetail, filterSkusByTag and pickLowestPriceSku. Listener notifications are posted to
 * the main dispatcher through GlobalScope, so listeners run later on the main thread, not inside
 * the caller.
 */
package com.solrelix.iaplib

import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit
import applog.AppInfo
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.common.collect.l_2
import com.solrelix.iaplib.helper.IapHelper
import com.solrelix.iaplib.util.IapException
import com.zaldadex.pdfscanner.loglib.LogUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.subscribe.SubscribeActivity
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.IapConnectionListener
import listener.IapListener
import listener.IapQueryListener
import listener.IapStateListener
import preferences.PreferencesProvider

class IapRepo constructor(applicationContext: Context) {

    val context = applicationContext

    /**
     * IapHelper gets this repo while the constructor is still running; purchaseType is only
     * restored from preferences later, in the init block.
     */
    internal val helper = IapHelper(applicationContext, this)

    var connected = true

    var isSupportSubscribe = false

    var isSupportBilling5 = false

    @JvmField
    var enabled: Boolean = true

    /**
     * Replaced as a whole by updateSkuDetails and cleared when a query fails; read by getPrice and
     * both purchase flows.
     */
    val skuDetails = Collections.synchronizedList(mutableListOf<ProductDetails>())

    val purchases = Collections.synchronizedList(mutableListOf<Purchase>())

    /**
     * Starts from the stored value in init, then changes through queryBillingInfo, the purchase
     * flow, a failed query or refreshPurchases.
     */
    var purchaseType = -1
        internal set

    val skuUpdateListeners = mutableListOf<IapConnectionListener>()

    @JvmField
    val purchaseTypeListeners = arrayListOf<IapStateListener>()

    val purchaseListeners = mutableListOf<IapQueryListener>()

    var iapListener: IapListener? = null

    /** Told when restoring the purchases has finished (StartupTask hangs a CompositeCallback here). */
    @JvmField
    var billingListener: app.iap.IapListener? = null

    /**
     * Returns the formatted price of the cheapest offer of "remove_ads_monthly" whose only tag is
     * s and which has exactly one pricing phase. For example, two such offers at 2990000 and
     * 1990000 micros give the second one's text. If no offer qualifies, the result is "$0.99" for
     * s == "removeadmonthly" and an empty string otherwise.
     */
    fun getPrice(s: String): String {
        skuDetails.forEach {
            when (it.productId) {
                "remove_ads_monthly" -> {
                    val finalSku = it.subscriptionOfferDetails?.filter {
                        it.offerTags.size == 1 && it.offerTags.contains(s)
                    }?.filter {
                        it.pricingPhases.pricingPhaseList.size == 1
                    }?.let {
                        pickLowestPriceSku(ArrayList(it))
                    }

                    // pickLowestPriceSku gives a null offer for an empty list, so only a real
                    // match leaves getPrice early.
                    finalSku?.let { pair ->
                        val (product, price2) = pair
                        product?.let {
                            return price2
                        }
                    }
                }
            }
        }
        // Fallback price shown before the product details are loaded
        if (s == "removeadmonthly") {
            return "$0.99"
        }
        return ""
    }

    internal fun filterSkusByTag(
        skuList: ArrayList<ProductDetails.SubscriptionOfferDetails>,
        tag: String
    ): ArrayList<ProductDetails.SubscriptionOfferDetails> {
        val result = arrayListOf<ProductDetails.SubscriptionOfferDetails>()

        for (sku in skuList) {
            if (sku.offerTags.contains(tag)) {
                result.add(sku)
            }
        }
        return result
    }

    /**
     * Looks at every pricing phase of every offer and keeps the offer with the smallest
     * priceAmountMicros, together with that phase's formatted price; ties keep the earlier offer.
     * Example: offer A with phases 990000 and 4990000 and offer B with 1990000 gives A with the
     * 990000 text. An empty list, or offers with no phases, give (null, "").
     */
    internal fun pickLowestPriceSku(skuList: ArrayList<ProductDetails.SubscriptionOfferDetails>): Pair<ProductDetails.SubscriptionOfferDetails?, String> {
        var finalPrice: Long? = null
        var skuDetails: ProductDetails.SubscriptionOfferDetails? = null
        var price = ""

        if (skuList.isEmpty()) return Pair(skuDetails, price)
        for (data in skuList) {
            for (mInApp in data.pricingPhases.pricingPhaseList) {
                if (finalPrice == null) {
                    finalPrice = mInApp.priceAmountMicros
                    skuDetails = data
                    price = mInApp.formattedPrice
                } else {
                    if (mInApp.priceAmountMicros < finalPrice) {
                        finalPrice = mInApp.priceAmountMicros
                        skuDetails = data
                        price = mInApp.formattedPrice
                    }
                }
            }
        }
        return Pair(skuDetails, price)
    }

    init {
        val storage = PreferencesProvider.getInstance(applicationContext)
        val sp = storage.preferences

        // Falls back to -1 both when the key is absent and when the preferences object is null.
        val pt = sp?.getInt("iap_pi_ipt", -1) ?: -1
        purchaseType = pt
    }


    /**
     * Logs the counts and each product, puts subscription products before in-app ones, reorders
     * them with SkuComparator, and replaces skuDetails. An empty combined result keeps the
     * previous list and sends no update, so prices already shown survive an empty query.
     */
    fun updateSkuDetails(
        subSkuDetailList: List<ProductDetails>,
        inAppSkuDetailList: List<ProductDetails>
    ) {

        val querySize = "query sub sku size = ${subSkuDetailList.size}" +
            "  query inp sku size = ${inAppSkuDetailList.size}"
        val ctx = this@IapRepo.context
        AppInfo.checkNotNullMessage("IAP $querySize")
        LogUtil.d(ctx, "IAP $querySize")

        for (detail in subSkuDetailList) {
            val mess = "query sub sku = $detail"
            AppInfo.checkNotNullMessage("IAP $mess")
            LogUtil.d(ctx, "IAP $mess")
        }
        for (detail in inAppSkuDetailList) {
            val mess = "query inp sku = $detail"
            AppInfo.checkNotNullMessage("IAP $mess")
            LogUtil.d(ctx, "IAP $mess")
        }

        val allData: MutableList<ProductDetails> =
            ArrayList(subSkuDetailList.size + inAppSkuDetailList.size)
        allData.addAll(subSkuDetailList)
        allData.addAll(inAppSkuDetailList)

        if (allData.size > 1) {
            allData.sortWith(SkuComparator())
        }

        if (allData.isNotEmpty()) {
            skuDetails.clear()
            skuDetails.addAll(allData)

            notifyListenerSkuUpdate()
        }
    }

    /**
     * Runs on the main thread after updateSkuDetails has returned; each IapConnectionListener is
     * called in registration order.
     */
    private fun notifyListenerSkuUpdate() {
        GlobalScope.launch(Dispatchers.Main) {
            skuUpdateListeners.forEach {
                it.onSkuUpdate()
            }
        }
    }

    internal fun notifyListenerPurchaseError(iapException: IapException?) {
        GlobalScope.launch(Dispatchers.Main) {
            purchaseListeners.forEach {
                it.onPurchaseError()
            }
        }
    }

    fun notifyListenerPurchaseAlreadyExist() {
        GlobalScope.launch(Dispatchers.Main) {
            purchaseListeners.forEach {
                it.onPurchaseAlreadyExist()
            }
        }
    }

    fun notifyListenerPurchaseCancel() {
        GlobalScope.launch(Dispatchers.Main) {
            purchaseListeners.forEach {
                it.onPurchaseCancel()
            }
        }
    }

    fun notifyListenerPurchaseSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            purchaseListeners.forEach {
                it.onPurchaseSuccess()
            }
        }
    }

    /**
     * Filled from preferences on first read and kept until refreshPurchases clears them, so later
     * writes to those keys are not seen before then.
     */
    private var cachedIodFlag: Boolean? = null
    private var cachedDefaultPurchaseType: Int? = null
    var cachedFlag: Boolean? = null

    fun isIodFlagSet(): Boolean {
        if (cachedIodFlag == null) {
            val storage = PreferencesProvider.getInstance(context)
            cachedIodFlag =
                storage.preferences?.getBoolean("iap_pb_iod", false) ?: false
        }

        val iodFlag = cachedIodFlag

        return iodFlag ?: false
    }

    /**
     * When the flag is set, the stored "iap_pi_dpt" value (default -1) is used instead of the
     * purchaseType field. Example: flag set and no "iap_pi_dpt" stored gives -1, so the result is
     * false even while purchaseType is 1.
     */
    fun isDefaultPurchaseType(): Boolean {
        val purchaseType: Int
        if (isIodFlagSet()) {
            if (cachedDefaultPurchaseType == null) {
                val storage = PreferencesProvider.getInstance(context)
                cachedDefaultPurchaseType =
                    storage.preferences?.getInt("iap_pi_dpt", -1) ?: -1
            }

            val defaultPurchaseType = cachedDefaultPurchaseType

            purchaseType = defaultPurchaseType ?: -1
        } else {
            purchaseType = this.purchaseType
        }
        return purchaseType == 1
    }

    /** Whether the ads-free purchase is in force (the default purchase type when set, else the stored one). */
    val isPurchased: Boolean
        get() = isDefaultPurchaseType()

    /** Reads the purchase state that the last billing query stored again, dropping the cached flags. */
    fun refreshPurchases() {
        cachedIodFlag = null
        cachedDefaultPurchaseType = null
        // Reads back the value that savePurchaseType last committed.
        purchaseType = PreferencesProvider.getInstance(context).preferences?.getInt("iap_pi_ipt", -1) ?: -1
    }

    internal fun buildProductParams(
        productDetail: ProductDetails, offerToken: String
    ): ArrayList<BillingFlowParams.ProductDetailsParams> {
        val productParams: ArrayList<BillingFlowParams.ProductDetailsParams> = arrayListOf(

            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail)
                .apply {
                    // An empty token fails here, before build(), with IllegalArgumentException.
                    if(TextUtils.isEmpty(offerToken)) throw IllegalArgumentException("offerToken can not be empty")
                    setOfferToken(offerToken)
                }.build()
        )
        return productParams
    }

    /**
     * Returns at once; querySkuDetailOrReset absorbs any failure by resetting the state.
     */
    fun querySkuDetail() {
        GlobalScope.launch(Dispatchers.IO) {
            querySkuDetailOrReset()
        }
    }

    fun savePurchaseType(type: Int) {
        val sp = PreferencesProvider.getInstance(this.context)

        // commit = true writes before returning, so a following refreshPurchases or a new
        // instance's init sees the new type.
        sp.preferences?.edit(commit = true) {
            putInt("iap_pi_ipt", type)
        }
    }

    internal fun findProductDetail(
        purchaseType: Int, productDetailList: MutableList<ProductDetails>
    ): ProductDetails? {
        // Only type 1 maps to a product id; any other type searches for an empty id. The first
        // product in list order with that id is returned.
        val productId = if (purchaseType == 1) "remove_ads_monthly" else ""
        productDetailList.forEach {
            if (it.productId == productId) {
                return it
            }
        }
        return null
    }

    /**
     * Works on IO for type 1: it finds the product, picks the cheapest of all its offers or only
     * of those tagged offerTag, saves the type, notifies the type listeners, and then opens the
     * billing flow. A missing product or offer is only logged.
     */
    fun startPurchase(
        activity: SubscribeActivity, offerTag: String, filterByTag: Boolean
    ) {
        // 1 selects the monthly remove-ads subscription
        val purchaseType = 1
        GlobalScope.launch(Dispatchers.IO) {
            val productDetail = findProductDetail(
                purchaseType, skuDetails
            )
            productDetail?.let {
                val offers = ArrayList(it.subscriptionOfferDetails ?: emptyList())
                val offer = pickLowestPriceSku(
                    if (filterByTag) filterSkusByTag(offers, offerTag) else offers
                ).first
                if (offer != null) {
                    savePurchaseType(purchaseType)
                    notifyListenerPurchaseTypeUpdate()

                    try {
                        helper.launchBillingFlow(
                            activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    buildProductParams(
                                        it, offer.offerToken
                                    )
                                ).build()
                        )
                    } catch (e: IapException) {
                        // Only IapException is caught; it goes to the purchase error listeners.
                        notifyListenerPurchaseError(e)
                    }


                    // Ends the coroutine so that the not-found log below runs only when no product
                    // or offer was found.
                    return@launch
                }
            }
            AppInfo.checkNotNullMessage("IAP ProductDetail：(purchaseType：$purchaseType skuValue：$offerTag) not exist!")
            LogUtil.d(this@IapRepo.context, "IAP ProductDetail：(purchaseType：$purchaseType skuValue：$offerTag) not exist!")
        }
    }

    fun notifyListenerPurchaseTypeUpdate() {
        GlobalScope.launch(Dispatchers.Main) {
            purchaseTypeListeners.forEach {
                it.onPurchaseTypeUpdate()
            }
        }
    }

}

/**
 * On any failure it resets to the default state: purchaseType -1, the product list emptied, -1
 * saved and the type listeners told. Both branches do the same and differ only in the tag passed
 * to l_2.q, so callers never see the exception.
 */
internal suspend fun IapRepo.querySkuDetailOrReset() {
    try {
        helper.queryBillingInfo()
    } catch (e: IapException) {
        // billing info could not be loaded, fall back to no purchase
        purchaseType = -1
        skuDetails.clear()
        savePurchaseType(purchaseType)
        notifyListenerPurchaseTypeUpdate()
        l_2.q(context, e, "irqsdie")
    } catch (e: Throwable) {
        purchaseType = -1
        skuDetails.clear()
        savePurchaseType(purchaseType)
        notifyListenerPurchaseTypeUpdate()
        l_2.q(context, e, "irqsde")
    }

}
