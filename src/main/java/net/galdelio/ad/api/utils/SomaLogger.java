/*
 * Static wrapper around android.util.Log that can be switched on or off for the whole process.
 * Every public level method funnels into the single private log method with its level constant.
 * One-argument forms use the shared TAG. Logging is off until enableLogging(true) is called, and
 * while off each call returns before any string formatting.
 */
package net.galdelio.ad.api.utils;

import android.text.TextUtils;
import android.util.Log;

public class SomaLogger {
    /**
     * Places the message on the first line and the stack trace below it.
     */
    private static final String LOG_FORMAT = "%1$s\n%2$s";
    public static final String TAG = "SomaSdk";

    /**
     * Process-wide switch shared by all callers; flipping it affects every later call from any
     * thread.
     */
    private static boolean enableLog = false;

    public static void d(String message) {
        log(Log.DEBUG, TAG, null, message);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, null, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        log(Log.DEBUG, tag, throwable, message);
    }

    public static void e(String message) {
        log(Log.ERROR, TAG, null, message);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, null, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, throwable, message);
    }

    public static void enableLogging(boolean enableLog) {
        SomaLogger.enableLog = enableLog;
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, null, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        log(Log.INFO, tag, throwable, message);
    }

    /**
     * With a throwable and a null message, the throwable's message takes its place. For example,
     * d(TAG, null, ex) where ex says "timeout" prints "timeout" and then the stack trace. If both
     * are null, String.format prints the text "null" before the trace.
     */
    private static void log(int level, String tag, Throwable throwable, String message) {
        if (!enableLog) {
            return;
        }

        String messageToLog;

        if (throwable != null) {
            if (message == null) {
                message = throwable.getMessage();
            }
            messageToLog = String.format(LOG_FORMAT, message, Log.getStackTraceString(throwable));
        } else {
            messageToLog = message;
        }

        // A null or empty message with no throwable is dropped rather than printed as a blank
        // line.
        if (TextUtils.isEmpty(messageToLog)) {
            return;
        }

        Log.println(level, tag, messageToLog);
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, null, message);
    }

    public static void v(String tag, String message, Throwable throwable) {
        log(Log.VERBOSE, tag, throwable, message);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, null, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        log(Log.WARN, tag, throwable, message);
    }
}
