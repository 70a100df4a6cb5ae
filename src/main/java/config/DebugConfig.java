package config;

import android.content.Context;

/**
 * Switches of the debug panel for this run of the app; each is off unless set.
 * openFailureTest makes the PDF reader treat a document as unreadable (with debug mode on).
 */
public final class DebugConfig {
    private static DebugConfig instance;

    public boolean openFailureTest = false;

    /**
     * context is not used. The one instance lives as long as the process, so every switch is off
     * again after a restart.
     */
    public static synchronized DebugConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DebugConfig();
        }
        return instance;
    }
}
