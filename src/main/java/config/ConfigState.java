package config;

import app.prefs2.AppSettings;

/** The member state kept in the settings; reset when the start-up check answers "not a member". */
public final class ConfigState {

    private ConfigState() {
    }

    public static void reset() {
        AppSettings settings = AppSettings.getInstance();
        // Only the member flag is cleared; every other setting is saved as it stands.
        settings.userVip = false;
        settings.save();
    }
}
