package tracking

/** An entry that an ad loader hands to its listener with the dialog it was loaded for. */
open class TrackingEntry
