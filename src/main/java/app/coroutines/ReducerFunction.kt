package app.coroutines

import camerasize.CameraSize
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.coroutines.CoroutineContext

class ReducerFunction(
    val kind: Int
) : BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? = when (kind) {
        0 -> {
            // String accumulate; joins elements with a ", " separator
            val acc = first as String
            val element = second as CoroutineContext.Element
            val str = element.toString()
            if (acc.length == 0) str else "$acc, $str"
        }
        1 -> {
            // Compare by area (descending)
            val a = first as CameraSize
            val b = second as CameraSize
            val areaA = a.width * a.height
            val areaB = b.width * b.height
            areaB - areaA
        }
        else -> {
            // Compare by area (descending)
            val a = first as CameraSize
            val b = second as CameraSize
            val areaA = a.width * a.height
            val areaB = b.width * b.height
            areaB - areaA
        }
    }
}
