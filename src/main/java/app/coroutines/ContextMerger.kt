package app.coroutines

import kotlin.jvm.functions.Function2 as BinaryFunction
import unreachable.kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextMerger : BinaryFunction<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        val minusResult = acc.minusKey(element.key)
        if (minusResult === EmptyCoroutineContext) return element
        // Keeps the interceptor as the last element
        val interceptor = minusResult[ContinuationInterceptor]
        return if (interceptor == null) {
            CombinedContext(minusResult, element)
        } else {
            val withoutInterceptor = minusResult.minusKey(ContinuationInterceptor)
            if (withoutInterceptor === EmptyCoroutineContext) {
                CombinedContext(element, interceptor)
            } else {
                CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
            }
        }
    }
}
