package runnables

import settings.RemoteSettings

/** Tells one update listener (kind 12, the only kind so far) which config keys changed. */
class RunnableTask(
    @JvmField val kind: Int,
    @JvmField val listener: RemoteSettings.UpdateListener,
    @JvmField val change: Set<String>
) : Runnable {

    override fun run() {
        // Passes the changed keys on as given; kind is not read here.
        listener.onUpdate(change)
    }
}
