package update;

/** Remembers, for this run of the process, that the app starts for the first time after an update. */
public final class UpdateNotifier {

    /**
     * Volatile, so a write from any thread is seen by all others.
     */
    private static volatile boolean appUpdated;

    private UpdateNotifier() {
    }

    public static void onAppUpdated() {
        appUpdated = true;
    }
}
