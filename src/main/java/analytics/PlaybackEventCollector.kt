package analytics

import android.util.SparseArray

/** Collects the player's analytics events; keeps the time of the latest event of each kind. */
class PlaybackEventCollector {
    /**
     * Keyed by event kind; a newer event of a kind overwrites the older time.
     */
    @JvmField
    val eventTimes = SparseArray<PlaybackListener.EventTime>()
}
