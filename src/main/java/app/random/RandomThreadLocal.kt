/*
 * Gives each thread a new java.util.Random on its first get.
 */
package app.random

class RandomThreadLocal : ThreadLocal<java.util.Random>() {

    override fun initialValue(): java.util.Random = java.util.Random()
}
