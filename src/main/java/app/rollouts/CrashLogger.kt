package app.rollouts

import android.util.Log

/** The crash reporter's logger: the settings fetch asks it whether a level is logged under the reporter's tag. */
class CrashLogger(private val tag: String) {

    /**
     * Only checks whether level is enabled for tag; writes nothing to the log.
     */
    fun log(level: Int): Boolean = Log.isLoggable(tag, level)

    companion object {
        @JvmField
        val shared = CrashLogger("FirebaseCrashlytics")
    }
}
