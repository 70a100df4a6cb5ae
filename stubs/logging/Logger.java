// Stand-in for the debug logger of the myTarget SDK, which no registry serves: it writes the message to the Android log.
package logging;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    /** Writes a debug line; a null tag is written under the SDK's own tag. */
    public static void debug(String tag, String message) {
        Log.d(tag == null ? "myTarget" : tag, message);
    }

    /** The builder's text followed by the message of t. */
    public static String appendMessage(Throwable t, StringBuilder builder) {
        builder.append(t.getMessage());
        return builder.toString();
    }
}
