package app.task;

/**
 * Hears a long file job (encrypt, decrypt, convert, import): it starts, reports progress, fails,
 * finishes without a result, or saves its result at a path.
 */
public interface TaskCallback {

    /**
     * Every method defaults to doing nothing, so implementers override only the events they need;
     * progress is an int, total a long.
     */
    default void onStart() {
    }

    /** progress done so far out of total. */
    default void onProgress(int progress, long total) {
    }

    default void onError(Throwable error) {
    }

    /** The job ended without saving a file. */
    default void onFinish() {
    }

    /** The job saved its result at path; saved tells whether it was written in place. */
    default void onSaved(String path, boolean saved) {
    }
}
