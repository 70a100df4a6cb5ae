package registry

import app.crash.CrashHandler

/** Takes the app's crash handler once the crash-reporting component is available. */
interface CrashRegistrar {
    /**
     * Receives the crash handler once the crash-reporting component exists.
     */
    fun register(handler: CrashHandler)
}
