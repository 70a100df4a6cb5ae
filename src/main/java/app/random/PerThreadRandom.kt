/*
 * Hands each thread its own java.util.Random through RandomThreadLocal.
 */
package app.random

class PerThreadRandom : DelegatingRandom() {

    @JvmField
    val perThreadRandom = RandomThreadLocal()

    override val delegate: java.util.Random
        get() = perThreadRandom.get()
}
