package com.solrelix.iaplib

import com.android.billingclient.api.ProductDetails

/** Puts product details in a fixed order: subscriptions first, then by product id. */
class SkuComparator : Comparator<ProductDetails> {
    override fun compare(a: ProductDetails, b: ProductDetails): Int {
        // false sorts before true, so comparing b against a puts "subs" products first.
        val bySubs = (b.productType == "subs").compareTo(a.productType == "subs")
        // Within the same type, product ids order by plain string order.
        return if (bySubs != 0) bySubs else a.productId.compareTo(b.productId)
    }
}
