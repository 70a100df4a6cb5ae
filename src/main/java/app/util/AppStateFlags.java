package app.util;

/** Process-wide state of the app's screens, shared between them while the app runs. */
public final class AppStateFlags {

    /** Home list state; 1 once the home list asked for a refresh. */
    public static int state;
    /**
     * Static fields: every int starts at 0 and keeps its value only while the process lives.
     */
    public static int flag;
    public static int filesTab;
    public static int currentPage;
    public static int currentTabType;
    public static int resumeState;

    public static boolean debugEnabled;
    /**
     * This is the only flag that starts true. All the others start false.
     */
    public static boolean hintEnabled = true;
    public static boolean dialogPending;
    public static boolean dialogDismissed;
    public static boolean dialogConfirmed;
    public static boolean importHandled;
    public static boolean processing;
    public static boolean previewClosed;
    public static boolean shareInProgress;
    public static boolean isActivityForeground;
    public static boolean initialized;

    private AppStateFlags() {
    }
}
