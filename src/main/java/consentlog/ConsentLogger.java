package consentlog;

import android.content.Context;
import android.util.Log;

/** The log of the ad-consent steps of the home screen (shown or not, failures). */
public final class ConsentLogger {

    private static final String TAG = "Consent";
    private static ConsentLogger instance;

    public static synchronized ConsentLogger getInstance() {
        if (instance == null) {
            instance = new ConsentLogger();
        }
        return instance;
    }

    /**
     * context is not used; the message goes to logcat at info level under the Consent tag.
     */
    public void log(Context context, String message) {
        Log.i(TAG, message);
    }

    /**
     * Logged at error level together with the stack trace.
     */
    public void logError(Context context, Throwable error) {
        Log.e(TAG, "consent step failed", error);
    }
}
