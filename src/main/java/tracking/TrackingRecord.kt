package tracking

/** A loaded tracking entry that a handlers.TrackingHandler takes on. */
open class TrackingRecord : TrackingEntry()
