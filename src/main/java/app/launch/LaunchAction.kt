package app.launch

/** An action started later by whoever holds it (an ad load once the screen is ready). */
interface LaunchAction {
    /**
     * Starts the action; when and on which thread is up to the holder.
     */
    fun launch()
}
