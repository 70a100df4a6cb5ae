package app.settings;

import android.content.Context;

/** Ad unit ids typed in on the debug screen; used instead of the configured ones while custom ads are on. */
public final class CustomAdSettings {
    private static CustomAdSettings instance;

    /** Unit id of the ad shown when the user quits; empty when none was typed in. */
    public String exitAdId = "";

    private CustomAdSettings() {
    }

    /**
     * Synchronized so two first callers cannot make two instances; context is neither read nor
     * kept.
     */
    public static synchronized CustomAdSettings get(Context context) {
        if (instance == null) {
            instance = new CustomAdSettings();
        }
        return instance;
    }
}
