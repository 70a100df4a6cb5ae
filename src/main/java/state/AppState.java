package state;

/** The app's process-wide state, one instance while the app runs. */
public final class AppState {
    private static final AppState INSTANCE = new AppState();
    /** Set when a file shared in from another app could not be imported. */
    public static boolean importFailed;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}
