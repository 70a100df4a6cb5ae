package app.config

import com.google.firebase.remoteconfig.internal.b_2
import settings.RemoteSettings
import java.util.concurrent.Callable

/** Writes a config that is being activated into the activated cache's storage, key by key. */
class ConfigCallable(
    private val cache: RemoteSettings.FetchedCache,
    private val config: b_2
) : Callable<Any?> {

    override fun call(): Any? {
        // Locked on the cache, so readers that lock it never see half-written storage.
        synchronized(cache) {
            // Cleared first, so keys missing from the new config don't linger.
            cache.storage.clear()
            val keys = config.c.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                cache.storage[key] = config.c.opt(key)
            }
        }
        return null
    }
}
