package reader

import app.dispatch2.SwitchDispatcher

/**
 * A sheet that offers to make the app the default reader. When the user leaves the app's choice
 * unset while the sheet is neither dismissed nor switching, the sheet is closed and forgets its
 * callback (SwitchDispatcher.onDefaultReaderChecked).
 */
interface DefaultReaderSheet {
    val isDismissed: Boolean
    val isSwitching: Boolean
    /**
     * Set to null when the sheet closes on an unset choice.
     */
    var callback: SwitchDispatcher?

    fun dismissSheet()
}
