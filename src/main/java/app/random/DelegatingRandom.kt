/*
 * Adapts a subclass's java.util.Random to kotlin.random.Random, reading delegate on every call, so
 * a subclass may return a different instance per thread.
 */
package app.random

import kotlin.random.Random

abstract class DelegatingRandom : Random() {

    abstract val delegate: java.util.Random

    /**
     * Keeps the top bitCount bits; the mask is all ones for 1..32 and zero when bitCount is 0.
     */
    final override fun nextBits(bitCount: Int): Int =
        (delegate.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    final override fun nextBoolean(): Boolean = delegate.nextBoolean()

    final override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    final override fun nextDouble(): Double = delegate.nextDouble()

    final override fun nextFloat(): Float = delegate.nextFloat()

    final override fun nextInt(): Int = delegate.nextInt()

    final override fun nextInt(until: Int): Int = delegate.nextInt(until)

    final override fun nextLong(): Long = delegate.nextLong()
}
