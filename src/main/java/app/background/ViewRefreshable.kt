package app.background

/** A screen part that DispatchTask (kind 2) asks to refresh its views on the main thread. */
interface ViewRefreshable {
    fun refresh()
}
