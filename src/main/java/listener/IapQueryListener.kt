package listener

/** Told how a purchase flow ended. */
interface IapQueryListener {
    fun onPurchaseError()

    /**
     * The product is already owned. This is reported apart from success.
     */
    fun onPurchaseAlreadyExist()

    fun onPurchaseCancel()

    fun onPurchaseSuccess()
}
