package app.continuation

/** States of a [ResumableContinuation]: no clause yet (null, the field's first value), completed, cancelled. */
object SettingsPrefsWriter {
    @JvmField
    val INITIAL: Any? = null

    /**
     * Distinct plain objects compared by identity, never equal to each other or to null.
     */
    @JvmField
    val COMPLETED = Any()

    @JvmField
    val CANCELLED = Any()
}
