package util

import android.content.Context

/** The daily-active-user report of AppUtils.logEvent: when it was last sent and how it is sent. */
object NavSpaceListener {
    /** Time (ms) of the last DAU report of this process; -1 when none was sent yet. */
    @JvmField
    var lastDauTime = -1L

    /** Sends the event as a plain analytics event, without a new DAU step. */
    @JvmStatic
    fun report(context: Context, event: String) {
        // Passes no extra data (null), and false keeps this from being a DAU step.
        AppUtils.logEvent(context, event, null, false)
    }
}
