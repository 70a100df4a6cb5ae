package settings;

import android.content.Context;

import app.file.scan.PrefsCache;
import utils.EventCounter;

/**
 * The home screen's counters: how often the app was opened (EventCounter's "open_app") and how
 * often the user came back from the first screen it started.
 */
public final class PreferenceHelper {

    private static final String RETURN_COUNT = "return_count";

    private PreferenceHelper() {
    }

    public static int getOpenTimes(Context context) {
        return EventCounter.getInstance(context).get("open_app");
    }

    public static int getReturnCount(Context context) {
        return PrefsCache.getPrefs(context).getInt(RETURN_COUNT, 0);
    }

    public static void setReturnCount(Context context, int count) {
        PrefsCache.getPrefs(context).edit().putInt(RETURN_COUNT, count).apply();
    }
}
