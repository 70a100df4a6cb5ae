package metadata

/** Work of the metadata worker; mode 0 records [assignments] as the rollouts of [controller]. */
class CancelClickListener(
    @JvmField val mode: Int,
    @JvmField val controller: ContainerScreen,
    @JvmField val assignments: List<ListScreen>,
) : Runnable {

    override fun run() {
        // Any other mode does nothing.
        when (mode) {
            0 -> controller.recorded = assignments
        }
    }
}
