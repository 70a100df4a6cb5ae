package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Runs once both config reads have finished: when fetched values exist and differ from the active
 * ones, they become the active ones and the answer is true; otherwise nothing changes (false).
 */
class CombineConfigsContinuation(
    private val config: RemoteConfigClient,
    private val primaryTask: Task<Map<String, String>?>,
    private val secondaryTask: Task<Map<String, String>?>
) : Continuation<List<Task<*>>, Task<Boolean>> {

    override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
        // A failed read of the fetched values leaves the active ones untouched.
        if (!primaryTask.isSuccessful) {
            return Tasks.forResult(false)
        }
        val fetched = primaryTask.result ?: return Tasks.forResult(false)
        // Map equality compares entries, so equal values in another map count as unchanged; a
        // failed read of the active values counts as different.
        if (secondaryTask.isSuccessful && secondaryTask.result == fetched) {
            return Tasks.forResult(false)
        }
        // Only the active cache is written; the fetched cache keeps its values.
        config.secondaryCache.put(fetched)
        return Tasks.forResult(true)
    }
}
