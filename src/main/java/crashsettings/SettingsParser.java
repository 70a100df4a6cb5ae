package crashsettings;

import app.settings.SettingsBundle;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

/** Turns a fetched crash-settings JSON object into settings; one form per settings version. */
public interface SettingsParser {
    /**
     * timeSource gives the time that any relative duration in json counts from.
     */
    SettingsBundle parse(CurrentTimeProvider timeSource, JSONObject json);
}
