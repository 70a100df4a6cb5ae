package app.adapters

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import settings.RemoteSettings

/** Once a config is stored, the activated cache holds it in memory and the chain goes on with it. */
class ConfigUpdateListener(
    private val cache: RemoteSettings.FetchedCache,
    private val config: b_2
) : SuccessContinuation<Any?, Any?> {

    override fun then(unused: Any?): Task<Any?> {
        // The cache's lock guards pendingTask against other readers of the cache.
        synchronized(cache) {
            cache.pendingTask = Tasks.forResult(config as Any?)
        }
        // The same config goes on to the next step of the chain.
        return Tasks.forResult(config as Any?)
    }
}
