package mediautil

/** Takes one value at a time, in the order they arrive. */
interface ValueConsumer {
    /**
     * t may be null. Each call hands over a single value.
     */
    fun accept(t: Any?)
}
