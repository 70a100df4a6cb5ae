package upload;

import store.EventStore;

/** Uploads stored events; its event store is read by the sections run under the sync guard. */
public class UploadWorker {
    /**
     * Public and not final, so whoever builds the worker sets it.
     */
    public EventStore eventStore;
    /** The clock the next upload times are taken from. */
    public com.google.android.datatransport.runtime.time.Clock clock;
}
