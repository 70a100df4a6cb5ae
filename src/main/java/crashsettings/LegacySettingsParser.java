package crashsettings;

import app.settings.SettingsBundle;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

/** Settings older than version 3 carry no limits: they hold for an hour with the default event limit. */
public class LegacySettingsParser implements SettingsParser {

    @Override
    public SettingsBundle parse(CurrentTimeProvider timeSource, JSONObject json) {
        // json is ignored. For example, fetched at time T, the settings expire at T + 3,600,000 ms
        // and allow 8 events.
        long expiresAt = timeSource.getCurrentTimeMillis() + SettingsV3Parser.DEFAULT_CACHE_SECONDS * 1000L;
        return new SettingsBundle(expiresAt, new SettingsBundle.EventLimits(SettingsV3Parser.DEFAULT_MAX_EVENTS));
    }
}
