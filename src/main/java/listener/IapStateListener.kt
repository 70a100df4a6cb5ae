package listener

/** Told when the purchase type (none, or the monthly remove-ads subscription) has changed. */
interface IapStateListener {
    /**
     * Carries no value; the listener reads the current type itself.
     */
    fun onPurchaseTypeUpdate()
}
