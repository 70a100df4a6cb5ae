package app.remoteconfig

import com.google.firebase.remoteconfig.internal.b_2
import java.util.concurrent.Executor

/** Hands each freshly activated remote config, as rollout values, to its callbacks on [executor]. */
class RemoteConfigFetcher(@JvmField val executor: Executor) {

    @JvmField
    val stateFactory = StateFactory()

    /** Builds the rollout values of an activated config container. */
    class StateFactory {
        // The container is not read; each call returns new values with an empty list of
        // assignments.
        fun create(container: b_2): RemoteConfigValues = RemoteConfigValues()
    }
}
