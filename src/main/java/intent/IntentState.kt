package intent

/** Whether a new intent still waits for the home tab; MainTabFragment's delayed task (DispatchTask kind 1) clears it before it handles the intent. */
object IntentState {
    @JvmField
    var isNewIntentPending = false
}
