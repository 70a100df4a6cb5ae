package sync;

/**
 * A guard that runs code as one section under its lock.
 */
public interface SyncGuard {

    /** The work run under the guard; what it returns is handed back to the caller. */
    interface Section {
        /**
         * Other sections wait on the same lock, so the work should be kept short.
         */
        Object execute();
    }
}
