package listeners

import androidx.media3.common.FlagSet

/** Holds the player's listeners; after one round of events each listener is handed the flags of what changed. */
class ListenerRegistry {

    /** Runs for each listener once a round of events is done. */
    interface IterationCallback {
        /**
         * flags names each kind of change in the round just finished.
         */
        fun attachPlayer(listener: Any?, flags: FlagSet)
    }
}
