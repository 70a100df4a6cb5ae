package app.continuation

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.A0_2
import kotlinx.coroutines.g_2
import kotlinx.coroutines.h
import sync.Segment

class ResumableContinuation<R> : g_2(), Waiter, A0_2 {

    @Volatile
    private var state: Any? = null

    override fun b(segment: Segment<*>?, index: Int) {
    }

    // Returns 1 when the clause was registered, 2 when cancelled, 3 when already completed.
    fun tryResume(clause: Any?): Int {
        while (true) {
            val state = this.state
            when {
                state is h -> continue
                state == SettingsPrefsWriter.INITIAL -> {
                    if (stateUpdater.compareAndSet(this, state, listOf(clause))) return 1
                }
                state == SettingsPrefsWriter.COMPLETED || state is ResumableContinuation<*>.CancelledState -> return 3
                state == SettingsPrefsWriter.CANCELLED -> return 2
                state is List<*> -> {
                    val update = state + clause
                    if (stateUpdater.compareAndSet(this, state, update)) return 1
                }
                else ->
                    error("Unexpected state: $state")
            }
        }
    }

    override fun c(cause: Throwable?) {
        while (true) {
            val state = this.state
            if (state === SettingsPrefsWriter.COMPLETED) return
            if (stateUpdater.compareAndSet(this, state, SettingsPrefsWriter.CANCELLED)) return
        }
    }

    override fun a(clause: Any?, result: Any?): Boolean =
            tryResume(clause) == 1

    override fun invoke(cause: Throwable?) {
        c(cause)
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ResumableContinuation<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ResumableContinuation::class.java, Any::class.java, "state")
    }

    inner class CancelledState
}
