/*
 * Runs a purchase for a given type and offer tag as one suspend call. It resolves the product and
 * the cheapest offer that carries the tag, builds the params, and waits on IapHelper until
 * BillingManager calls back. It then saves the type and notifies the success and type listeners.
 * Failures are reported through the repo's listener methods instead of being thrown, and the
 * IapException code decides between cancel, already-exist and error.
 */
package com.solrelix.iaplib

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.solrelix.iaplib.util.IapException
import com.google.common.collect.l_2

suspend fun IapRepo.startPurchase(purchaseType: Int, tag: String, resetBillingListener: Boolean, activity: Activity) {
    try {
        iapLog(context, "start purchase $purchaseType $tag")
        // filter type
        val productDetails: ProductDetails? = findProductDetail(purchaseType, skuDetails)
        if (productDetails == null) {
            notifyListenerPurchaseError(IapException(4001, NullPointerException("productDetails is empty")))
            return
        }
        // filter tag
        val skuList = productDetails.subscriptionOfferDetails?.let { filterSkusByTag(ArrayList(it), tag) }
        // skuList is null only when the product has no subscription offers; a tag that matches no
        // offer gives an empty list, and that case is reported below as "pricingPhases is empty".
        if (skuList == null) {
            notifyListenerPurchaseError(IapException(4001, NullPointerException("offer tag is not contained")))
            return
        }
        // get token
        val pair = pickLowestPriceSku(skuList)
        if (pair.first == null) {
            notifyListenerPurchaseError(
                IapException(
                    4001,
                    NullPointerException("pricingPhases is empty")
                )
            )
            return
        }
        // Cannot be null here, because the check above returned on null.
        val offerToken = (pair.first as ProductDetails.SubscriptionOfferDetails).offerToken
        val list = buildProductParams(productDetails, offerToken)

        // start buy
        val result = if (resetBillingListener) {
            helper.setBillingListener(activity, productDetails)
        } else {
            helper.startBilling(activity, productDetails, list)
        }
        val msg = "purchase success $result"
        iapLog(context, msg)

        this.purchaseType = if (purchaseType !in listOf(purchaseType, this.purchaseType)) -1 else 1
        savePurchaseType(this.purchaseType)
        notifyListenerPurchaseSuccess()
        notifyListenerPurchaseTypeUpdate()
    } catch (e: IapException) {
        // 3033 goes to the cancel listeners and 3034 to the already-exist listeners; any other
        // code is reported as an error.
        when (e.errorCode) {
            3033 -> notifyListenerPurchaseCancel()
            3034 -> notifyListenerPurchaseAlreadyExist()
            else -> {
                notifyListenerPurchaseError(e)
                l_2.q(context, e, "irspie")
            }
        }

    } catch (e: Throwable) {
        // Any other throwable is wrapped with code 4001, so error listeners always get an
        // IapException.
        notifyListenerPurchaseError(
            IapException(
                4001,
                e
            )
        )
        l_2.q(context, e, "irspe")
    }
}
