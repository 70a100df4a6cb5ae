package tracking;

import android.content.Context;

import util.AppUtils;

/**
 * Logs an analytics event: a category (the event), an action (its parameter) and a label (the
 * parameter's value), handed on to the app's analytics (util.AppUtils.logEventParam).
 */
public final class EventLogger {
    public static void log(Context context, String category, String action, String label) {
        AppUtils.logEventParam(context, category, action, label);
    }

    public static void logEvent(Context context, String category, String action, String label) {
        AppUtils.logEventParam(context, category, action, label);
    }

    public static void logEvent(Context context, String category, String action) {
        AppUtils.logEventParam(context, category, action, null);
    }
}
