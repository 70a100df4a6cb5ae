package theme;

/** Records the user's last choice in a dialog (2: the options dialog's accept). */
public final class ActionTracker {
    /** The last recorded action; -1 before any. */
    public static volatile int lastAction = -1;

    private ActionTracker() {
    }

    public static void record(int action) {
        // Volatile, so other threads see the latest recorded action.
        lastAction = action;
    }
}
