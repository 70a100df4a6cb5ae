package app.background

import lib.pdfeditor.view.DocumentFileHelper
import session.SessionCallback

/**
 * A media source part that loads a stream and gets prepared once the stream's seeking info is known.
 * DispatchTask (kind 2) asks it to refresh; TaskRunnable2 (type 0) hands it the stream's seeking
 * info, from which it works out its duration and whether it is live. TaskRunnable (type 0) asks
 * its callback for more loading while it is not released.
 */
abstract class ViewRefreshable {
    /**
     * Once set, TaskRunnable stops asking the callback for more loading.
     */
    @JvmField
    var released: Boolean = false

    /** Asked to go on loading; told this object as the source. */
    @JvmField
    var callback: DocumentFileHelper.Listener? = null

    /** Extra header info of the stream; with it, the stream counts as unseekable. */
    @JvmField
    var headerInfo: Any? = null

    /** The seeking info in use. */
    lateinit var session: SessionCallback

    /** Duration in microseconds; -9223372036854775807L while unknown. */
    @JvmField
    var durationUs: Long = -9223372036854775807L

    /** Whether the stream's length is known. */
    @JvmField
    var lengthKnown: Boolean = false

    /**
     * Decides dataType: 7 when set, 1 otherwise.
     */
    @JvmField
    var isLive: Boolean = false

    /** 7 for a live stream, 1 for anything else. */
    @JvmField
    var dataType: Int = 1

    @JvmField
    var prepared: Boolean = false

    /** Told each time the duration, seekability or liveness was worked out anew. */
    lateinit var listener: Listener

    /**
     * Called by DispatchTask (kind 2).
     */
    abstract fun refresh()

    /** Ends the preparation, once the stream's seeking info is known. */
    abstract fun finishPreparing()

    interface Listener {
        // durationUs may still be the unknown value -9223372036854775807L. isSeekable is false
        // while headerInfo is set.
        fun onInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
