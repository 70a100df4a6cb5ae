package app.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * The app's remote config values: the last fetched ones (primaryCache) and the active ones
 * (secondaryCache). Activating copies the fetched values over the active ones on the executor
 * (DelegatingCallback with CombineConfigsContinuation).
 */
class RemoteConfigClient(
    @JvmField val primaryCache: Cache,
    @JvmField val secondaryCache: Cache,
    @JvmField val executor: Executor
) {

    /** Holds one set of config values; reads hand back a finished task. */
    class Cache {
        /**
         * Volatile so a put on the executor is seen by reads on other threads.
         */
        @Volatile
        private var values: Map<String, String>? = null

        /**
         * The task is already complete; a null result means nothing was put yet.
         */
        fun get(): Task<Map<String, String>?> = Tasks.forResult(values)

        fun put(newValues: Map<String, String>) {
            // The map is kept as given, not copied.
            values = newValues
        }
    }
}
