// Stand-in for the debug logger of the myTarget SDK, which no registry serves: it writes the message to the Android log.
package logging;

import android.util.Log;

public class Logger {

    /** The SDK's data providers extend the logger to use its calls unqualified. */
    public Logger() {
    }

    /** Writes a debug line; a null tag is written under the SDK's own tag. */
    public static void debug(String tag, String message) {
        Log.d(tag == null ? "myTarget" : tag, message);
    }

    /** Writes a debug line under the SDK's own tag. */
    public static void log(String message) {
        debug(null, message);
    }

    /** Writes a debug line under the tag (the SDK's own tag when null). */
    public static void logWithTag(String tag, String message) {
        debug(tag, message);
    }

    /** Writes a warning line; a null tag is written under the SDK's own tag. */
    public static void warn(String tag, String message) {
        Log.w(tag == null ? "myTarget" : tag, message);
    }

    /** Writes an error line; a null tag is written under the SDK's own tag. */
    public static void error(String tag, String message) {
        Log.e(tag == null ? "myTarget" : tag, message);
    }

    /** The builder's text followed by the message of t. */
    public static String appendMessage(Throwable t, StringBuilder builder) {
        builder.append(t.getMessage());
        return builder.toString();
    }
}
