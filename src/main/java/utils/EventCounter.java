package utils;

import android.content.Context;

import app.file.scan.PrefsCache;

/**
 * Counts of app events (how often the app was opened ...), kept in the app's preferences under the event's name.
 */
public final class EventCounter {

    private static EventCounter instance;

    private final Context context;

    private EventCounter(Context context) {
        // Keeps the application context, so the singleton does not hold an activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized EventCounter getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and later ones are ignored.
            instance = new EventCounter(context);
        }
        return instance;
    }

    public int get(String event) {
        // 0 for an event that was never set.
        return PrefsCache.getPrefs(context).getInt(event, 0);
    }

    public void set(String event, int count) {
        PrefsCache.getPrefs(context).edit().putInt(event, count).apply();
    }
}
