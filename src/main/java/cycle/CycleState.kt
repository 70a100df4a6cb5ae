package cycle

/**
 * State of an indicator that steps through a list of items (colours) once per animation repeat:
 * [index] is the item shown, [pending] says the new item is not drawn yet.
 */
class CycleState(@JvmField val settings: Settings) {

    /** What the indicator cycles through. */
    class Settings(@JvmField val items: IntArray)

    /**
     * Starts at the first item of settings.items.
     */
    @JvmField
    var index: Int = 0

    @JvmField
    var pending: Boolean = false
}
