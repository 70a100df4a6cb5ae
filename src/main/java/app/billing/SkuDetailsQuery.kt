package app.billing

/**
 * One pending querySkuDetails call: the tag its log lines go under and the request that its
 * response finishes (the billing helper to close on failure, the resumed-once flag and the
 * continuation of the suspended caller).
 */
class SkuDetailsQuery(@JvmField val tag: String, @JvmField val callback: Request) {

    /**
     * The fields are untyped; readers must cast them to the types the caller stored.
     */
    class Request(@JvmField val helper: Any?, @JvmField val resumed: Any?, @JvmField val continuation: Any?)
}
