package utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.file.scan.PrefsCache;

/**
 * Once-only flags kept in the app's preferences: each key answers true the first time it is asked.
 */
public final class FirstTimeFlags {

    private static final String PREFIX = "first_time_";

    private FirstTimeFlags() {
    }

    public static boolean isFirstTime(Context context, String key) {
        SharedPreferences prefs = PrefsCache.getPrefs(context);
        if (prefs.getBoolean(PREFIX + key, false)) {
            return false;
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // second call in this run already answers false.
        prefs.edit().putBoolean(PREFIX + key, true).apply();
        return true;
    }
}
