package app.ads6

/** The callback types of an ad load. */
class AdLoadCallbacks {

    /** Hears how the load of one ad went. */
    interface AdLoadCallback
}
