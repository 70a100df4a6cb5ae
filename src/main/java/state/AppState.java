package state;

/** The app's process-wide state, one instance while the app runs. */
public final class AppState {
    /**
     * Made when the class loads, so getInstance needs no lock.
     */
    private static final AppState INSTANCE = new AppState();
    /** Set when a file shared in from another app could not be imported. */
    public static boolean importFailed;
    /** Cleared when the share screen gets a new file; set once the file was handed on. */
    public static boolean resumeHandled;
    /** True while the share screen works on a file shared in. */
    public static boolean shareInProgress;
    /** Set when the share screen closed. */
    public static boolean shareClosed;
    /** Home screen layout: 0 the list layout, 1 the grid of tools. */
    public int layoutType;
    /** True while MainActivity lives (set in its onCreate, cleared when the user quits). */
    public boolean mainActive;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The user quit from the home screen: the state of this run is dropped. */
    public void onQuit() {
        // Only importFailed is reset. The other share flags, layoutType and mainActive keep their
        // values.
        importFailed = false;
    }
}
