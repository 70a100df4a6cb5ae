package crashsettings;

import app.settings.SettingsBundle;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

/**
 * Settings of version 3: the object says how long it is valid (cache_duration, seconds) unless it
 * already carries its expires_at, and how many events a session keeps (session.max_custom_exception_events).
 */
public class SettingsV3Parser implements SettingsParser {
    /**
     * One hour; the legacy parser uses it too.
     */
    static final int DEFAULT_CACHE_SECONDS = 3600;
    static final int DEFAULT_MAX_EVENTS = 8;

    @Override
    public SettingsBundle parse(CurrentTimeProvider timeSource, JSONObject json) {
        // expires_at is taken as it stands. Otherwise, for example, cache_duration 60 at time T
        // gives T + 60,000 ms.
        long expiresAt = json.has("expires_at")
                ? json.optLong("expires_at")
                : timeSource.getCurrentTimeMillis() + json.optInt("cache_duration", DEFAULT_CACHE_SECONDS) * 1000L;
        JSONObject session = json.optJSONObject("session");
        // A missing session object or a missing key gives 8 events.
        int maxEvents = session != null ? session.optInt("max_custom_exception_events", DEFAULT_MAX_EVENTS) : DEFAULT_MAX_EVENTS;
        return new SettingsBundle(expiresAt, new SettingsBundle.EventLimits(maxEvents));
    }
}
