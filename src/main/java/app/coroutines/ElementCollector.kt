package app.coroutines

import kotlin.Unit as UnitValue
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ElementCollector(
    val elements: Array<CoroutineContext>,
    val index: Ref.IntRef
) : BinaryFunction<UnitValue, CoroutineContext.Element, UnitValue> {
    override fun invoke(unused: UnitValue, element: CoroutineContext.Element): UnitValue {
        val currentIndex = index.element++
        elements[currentIndex] = element
        return UnitValue
    }
}
