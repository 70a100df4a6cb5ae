package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's usage events to Firebase Analytics: an event name with one string value, which is
 * stored in the event's bundle under the event's own name.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(Context context, String event, String value) {
        // A null context or event drops the call; a null value is still sent.
        if (context == null || event == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(event, value);
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Throwable th) {
            // Analytics that cannot start (no Firebase app) drop the event.
            th.printStackTrace();
        }
    }

    /**
     * log, logConvertEvent and logFeatureEvent all send exactly as logEvent does.
     */
    public static void log(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void logConvertEvent(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void logFeatureEvent(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    /** A finished camera focus; mode tells which kind (1 = auto focus succeeded). */
    public static void logFocus(Context context, int mode) {
        logEvent(context, "camera_focus", String.valueOf(mode));
    }

    /** How long a storage scan took, in milliseconds, and how many files it found. */
    public static void logScanTime(Context context, long millis, int count) {
        // A scan of 1500 ms that found 42 files sends "1500_42".
        logEvent(context, "scan_time", millis + "_" + count);
    }

    /** One more use of a finished tool (a conversion or save that succeeded). */
    public static void recordUsage(Context context) {
        // The value repeats the event name, so each use is one plain count.
        logEvent(context, "tool_used", "tool_used");
    }
}
