package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's screen and action events to Firebase Analytics. An event is a name (category) with
 * at most one parameter: action -> label.
 */
public final class EventLogger {

    private EventLogger() {
    }

    /** An event with no parameter. */
    public static void log(Context context, String event) {
        send(context, event, null, null);
    }

    /** An event with the parameter action = label. */
    public static void log(Context context, String event, String action, String label) {
        send(context, event, action, label);
    }

    public static void logEvent(Context context, String event, String action, String label) {
        send(context, event, action, label);
    }

    /** An event whose parameter bears the event's own name. */
    public static void logEvent(Context context, String event, String value) {
        // Key and event name match: logEvent(c, "share", "pdf") sends event share with share =
        // pdf.
        send(context, event, event, value);
    }

    public static void logEventWithAction(Context context, String event, String action, String label) {
        send(context, event, action, label);
    }

    /** A dialog came up; label names it. */
    public static void logDialogShown(Context context, String label) {
        // Every dialog goes under one event name, told apart only by the label.
        send(context, "dialog_show", "dialog_show", label);
    }

    public static void logName(Context context, String event) {
        send(context, event, null, null);
    }

    private static void send(Context context, String event, String key, String value) {
        // A null context, or a null or empty event name, drops the event quietly.
        if (context == null || event == null || event.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // A null or empty key sends an empty bundle; a non-empty key is put even with a null
        // value.
        if (key != null && !key.isEmpty()) {
            bundle.putString(key, value);
        }
        try {
            // Event and parameter names must meet Firebase Analytics naming rules: letters, digits
            // and underscores, starting with a letter.
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Throwable th) {
            // Analytics that cannot start (no Firebase app) drop the event.
            th.printStackTrace();
        }
    }
}
