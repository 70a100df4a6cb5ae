package metadata

import app.background.ContextHolder

/** One rollout assignment as the crash report's metadata keeps it (see [DefaultListScreen]). */
interface ListScreen {

    /**
     * One holder for all callers, built when the companion is first used.
     */
    companion object {
        /** Holds the class the assignments are made as. */
        @JvmField
        val factory: ContextHolder = ContextHolder(DefaultListScreen::class.java, 0)
    }
}
