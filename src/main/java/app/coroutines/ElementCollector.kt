package app.coroutines

import core.UnitValue
import functions.BinaryFunction
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ElementCollector(
    val elements: Array<CoroutineContext>,
    val index: Ref.IntRef
) : BinaryFunction<UnitValue, CoroutineContext.Element, UnitValue> {
    override fun invoke(unused: UnitValue, element: CoroutineContext.Element): UnitValue {
        val currentIndex = index.element++
        elements[currentIndex] = element
        return UnitValue.INSTANCE
    }
}
