package sync

/** A segment of waiters; a waiter is told its segment and index when it is cancelled. */
open class Segment<S>
