package listener

/** Told when the product details of the billing library have been loaded anew. */
interface IapConnectionListener {
    /**
     * Can be called again after each new load of the details.
     */
    fun onSkuUpdate()
}
