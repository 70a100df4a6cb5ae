package settings

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.b_2
import org.json.JSONArray
import java.util.concurrent.Executor

/**
 * The remote settings once a config has been activated (SwitchDispatcher.then): the fetched cache
 * is emptied, the config's experiments are reported, and the update listeners hear which keys
 * changed.
 */
class RemoteSettings(
    @JvmField val fetchedCache: FetchedCache,
    @JvmField val experimentReporter: ExperimentReporter?,
    @JvmField val updateNotifier: UpdateNotifier,
    /** The activated config's cache, which an activation writes the fetched config into. */
    @JvmField val updater: FetchedCache,
    /** Runs the last step of an activation (SwitchDispatcher.then). */
    @JvmField val mainExecutor: Executor
) {

    /** A config cache: the fetched config waiting to be activated, or the activated one. */
    class FetchedCache(
        /** Runs the cache's storage writes. */
        @JvmField val executor: Executor
    ) {
        @JvmField
        var pendingTask: Task<Any?>? = null

        @JvmField
        val storage = HashMap<String, Any?>()
    }

    /** Reports the experiments that the active config runs. */
    fun interface ExperimentReporter {
        fun update(experiments: List<Map<String, String>>)
    }

    /** Hears the keys whose values changed with an activated config. */
    fun interface UpdateListener {
        fun onUpdate(changedKeys: Set<String>)
    }

    class UpdateNotifier(
        @JvmField val changeDetector: ChangeDetector,
        @JvmField val listeners: MutableSet<UpdateListener>,
        @JvmField val executor: Executor
    )

    /** Compares each activated config with the one before it. */
    class ChangeDetector {
        /**
         * This starts empty, so the first activation reports every key as changed.
         */
        private var last: Map<String, String> = emptyMap()

        /**
         * Synchronized because each call reads last and then replaces it.
         */
        @Synchronized
        fun detectChanges(container: b_2): Set<String> {
            val current = HashMap<String, String>()
            val keys = container.c.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // optString turns every value into text, so a number 1 and a string "1" compare
                // equal.
                current[key] = container.c.optString(key)
            }
            val changed = HashSet<String>()
            // The loop runs over the union of both key sets. A removed key (null now) and a new
            // key (null before) both count as changed.
            for (key in current.keys + last.keys) {
                if (current[key] != last[key]) {
                    changed.add(key)
                }
            }
            // last is replaced only after the comparison, so the next call compares against this
            // config.
            last = current
            return changed
        }
    }

    companion object {
        /** Each experiment of the array as a map of its values. */
        @JvmStatic
        fun toExperimentList(experiments: JSONArray): List<Map<String, String>> {
            val list = ArrayList<Map<String, String>>(experiments.length())
            for (i in 0 until experiments.length()) {
                // getJSONObject throws if an entry is not a JSON object, which aborts the whole
                // list.
                val experiment = experiments.getJSONObject(i)
                val map = HashMap<String, String>()
                val keys = experiment.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = experiment.optString(key)
                }
                list.add(map)
            }
            return list
        }
    }
}
