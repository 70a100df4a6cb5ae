package units

/** Switch of the unit conversions of the document readers (EMU and the like to pixels). */
object Units {
    /**
     * A plain static field for Java callers; writes are not volatile.
     */
    @JvmField
    var enabled: Boolean = true
}
