package prefs;

/** The list mode the file screens show (0 by default); its name goes with their analytics events. */
public final class SortPreferences {

    private static SortPreferences instance;

    /**
     * The mode isn't persisted here; it starts at 0 in every process.
     */
    public int mode;

    public static synchronized SortPreferences getInstance() {
        if (instance == null) {
            instance = new SortPreferences();
        }
        return instance;
    }

    public int getMode() {
        return mode;
    }
}
