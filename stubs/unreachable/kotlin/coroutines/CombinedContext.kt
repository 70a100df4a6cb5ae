// Stand-in for kotlin.coroutines.CombinedContext of kotlin-stdlib, which is internal in the served jar, so the app cannot reach it; the app's ContextMerger builds one when it joins two contexts.
package unreachable.kotlin.coroutines

import kotlin.coroutines.CoroutineContext

/** A context of [left] and one more [element]. */
class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element,
) : CoroutineContext {

    /**
     * Identity equality, unlike kotlin-stdlib, which compares contained elements.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}
