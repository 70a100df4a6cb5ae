package app.continuation

import sync.Segment

/** Something that waits in a [Segment] slot and is told that slot when it is cancelled. */
interface Waiter {
    /**
     * The segment parameter is nullable, so implementers must handle null.
     */
    fun b(segment: Segment<*>?, index: Int)
}
