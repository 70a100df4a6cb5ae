package listener

/** Told whether the device's billing service supports the product-details queries of billing 5+. */
interface IapListener {
    /**
     * A false value means this device cannot use those queries.
     */
    fun onSupportBilling5Changed(isSupportBilling5: Boolean)
}
