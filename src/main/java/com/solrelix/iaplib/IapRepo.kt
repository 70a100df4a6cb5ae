package com.solrelix.iaplib

import com.solrelix.iaplib.util.IapException
import com.google.common.collect.l_2

internal suspend fun IapRepo.querySkuDetail() {
    try {
        helper.queryBillingInfo()
    } catch (e: IapException) {
        // billing info could not be loaded, fall back to no purchase
        purchaseType = -1
        productDetailList.clear()
        savePurchaseType(purchaseType)
        notifyPurchaseTypeUpdate()
        l_2.q(context, e, "irqsdie")
    } catch (e: Throwable) {
        purchaseType = -1
        productDetailList.clear()
        savePurchaseType(purchaseType)
        notifyPurchaseTypeUpdate()
        l_2.q(context, e, "irqsde")
    }

}
