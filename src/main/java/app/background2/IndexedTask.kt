package app.background2

import java.util.concurrent.Callable

/**
 * Work handed to the crash controller's worker, picked by kind. Kind 0: the answer whether the
 * unsent crash reports are to be sent; the app keeps no reports of its own, so the task hands the
 * answer on as its result.
 */
class IndexedTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            // payload comes back unchanged. Every other kind gives null.
            0 -> payload
            else -> null
        }
    }
}
