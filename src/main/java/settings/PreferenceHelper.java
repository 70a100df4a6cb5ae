package settings;

import android.content.Context;

import app.file.scan.PrefsCache;
import utils.EventCounter;

/**
 * The home screen's counters: how often the app was opened (EventCounter's "open_app") and how
 * often the user came back from the first screen it started.
 */
public final class PreferenceHelper {

    /**
     * These are the keys in the PrefsCache preferences; renaming one loses the value already
     * stored under it.
     */
    private static final String RETURN_COUNT = "return_count";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String RATING_TIME = "rating_time";
    private static final String SAVE_COUNT = "save_count";
    private static final String RATE_COUNT = "rate_count";
    private static final String REQUEST_COUNT = "request_count";

    private PreferenceHelper() {
    }

    /**
     * This count is read from EventCounter, not from PrefsCache like the other counters, and it
     * has no setter here.
     */
    public static int getOpenTimes(Context context) {
        return EventCounter.getInstance(context).get("open_app");
    }

    public static int getReturnCount(Context context) {
        // This is 0 until a value has been stored.
        return PrefsCache.getPrefs(context).getInt(RETURN_COUNT, 0);
    }

    public static void setReturnCount(Context context, int count) {
        // apply() writes to disk asynchronously; a read right after it already sees the new value
        // from the in-memory preferences.
        PrefsCache.getPrefs(context).edit().putInt(RETURN_COUNT, count).apply();
    }

    /** How often a screen came back from the page it started with request code 0 (the result screen stops at 1). */
    public static int getLaunchCount(Context context) {
        return PrefsCache.getPrefs(context).getInt(LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(Context context, int count) {
        PrefsCache.getPrefs(context).edit().putInt(LAUNCH_COUNT, count).apply();
    }

    /** When the rating prompt was last shown (milliseconds). */
    public static void setRatingTime(Context context, long time) {
        // This value is stored as a long, unlike the int counters, and it has no getter here.
        PrefsCache.getPrefs(context).edit().putLong(RATING_TIME, time).apply();
    }

    /** How many new PDFs the preview screen saved (it stops counting at 2). */
    public static int getSaveCount(Context context) {
        return PrefsCache.getPrefs(context).getInt(SAVE_COUNT, 0);
    }

    public static void setSaveCount(Context context, int count) {
        PrefsCache.getPrefs(context).edit().putInt(SAVE_COUNT, count).apply();
    }

    /** How many saves counted towards the rating prompt (the preview screen stops at 1). */
    public static int getRateCount(Context context) {
        return PrefsCache.getPrefs(context).getInt(RATE_COUNT, 0);
    }

    public static void setRateCount(Context context, int count) {
        PrefsCache.getPrefs(context).edit().putInt(RATE_COUNT, count).apply();
    }

    /** How often the preview screen came back from a page it started with request code 0. */
    public static int getRequestCount(Context context) {
        return PrefsCache.getPrefs(context).getInt(REQUEST_COUNT, 0);
    }

    public static void setRequestCount(Context context, int count) {
        PrefsCache.getPrefs(context).edit().putInt(REQUEST_COUNT, count).apply();
    }
}
