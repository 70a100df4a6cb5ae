package remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentStatus;

/**
 * The app's remote settings. Firebase Remote Config is not served, so no value ever arrives from a
 * server: each key answers the default its caller gives. Values the app keeps between runs (the
 * update interval and the like) live in the "remote_config" preferences.
 */
public final class RemoteConfig {

    private static final String PREFS_NAME = "remote_config";
    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /** Log how long storage scans take; off while no remote value turns it on. */
    public boolean scanLogEnabled;

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Asks for fresh remote values; with no Remote Config served there is nothing to fetch. */
    public void refresh() {
    }

    /** The remote value of key; with no Remote Config this is always defaultValue. */
    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    /** The remote ad configuration (JSON); with no Remote Config there is none. */
    public static String loadConfig(Context context) {
        return "";
    }

    /** The remote number under key; with no Remote Config this is always defaultValue. */
    public static int getInt(Context context, Object source, String key, int defaultValue) {
        // context and source are never read; the caller's default always comes back.
        return defaultValue;
    }

    public static SharedPreferences getPrefs(Context context) {
        // The application context is used, so any Context passed in reads the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 0 asks for a consent form where the status is unknown; with no consent service there is none. */
    public static int getConsentMode(Context context) {
        // Defaults to 1 when nothing was stored, so no consent form is asked for.
        return getPrefs(context).getInt("consent_mode", 1);
    }

    /** No consent service is served: no consent is needed, ads (none) would be non-personalized. */
    public static ConsentStatus getConsentStatus(Context context) {
        // Always NON_PERSONALIZED, whatever the context.
        return ConsentStatus.NON_PERSONALIZED;
    }
}
