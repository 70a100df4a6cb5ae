package billing

/** Told when a billing request fails, with the message of the failure. */
interface IapErrorListener {
    /**
     * The message may be null, so do not assume a failure comes with text.
     */
    fun onFailure(message: String?)
}
