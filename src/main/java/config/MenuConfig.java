package config;

/**
 * Which entries of the PDF reader's menu show their "new" mark, for this run of the app:
 * the mark of an entry goes once the user has used it.
 */
public final class MenuConfig {
    private static MenuConfig instance;

    /**
     * Both start true and live only in memory, so each new run shows the marks again.
     */
    public boolean premiumEntryEnabled = true;
    public boolean mergeEnabled = true;

    public static synchronized MenuConfig getInstance() {
        if (instance == null) {
            instance = new MenuConfig();
        }
        return instance;
    }
}
