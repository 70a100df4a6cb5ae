package metadata

import java.util.concurrent.ExecutorService

/** Crash report metadata of the running session: its rollout assignments and the worker that records them. */
class ContainerScreen(@JvmField val worker: ExecutorService) {

    @JvmField
    val rollouts = Rollouts()

    /** The assignments the worker recorded last. */
    @Volatile
    @JvmField
    var recorded: List<ListScreen> = emptyList()

    /** The current rollout assignments. */
    class Rollouts {
        // Only touched under the instance lock of update and snapshot; callers only ever get
        // copies.
        private val items = ArrayList<ListScreen>()

        /** Takes [list] as the current assignments; false when they equal the ones held. */
        @Synchronized
        fun update(list: List<ListScreen>): Boolean {
            // Equal lists, meaning the same assignments in the same order, leave the held list
            // alone and report no change.
            if (items == list) return false
            items.clear()
            items.addAll(list)
            return true
        }

        /** A copy of the current assignments. */
        @Synchronized
        fun snapshot(): List<ListScreen> = ArrayList(items)
    }
}
