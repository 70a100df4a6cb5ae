package crashsettings;

import app.settings.SettingsBundle;

/** Hands out the crash-report settings in force. */
public interface SettingsProvider {
    SettingsBundle b();
}
