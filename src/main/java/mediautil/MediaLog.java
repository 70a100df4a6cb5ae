package mediautil;

import androidx.media3.common.util.Log;

/** Log lines of the player code, handed on to media3's Log under one tag. */
public final class MediaLog {
    private static final String TAG = "MediaLog";

    private MediaLog() {
    }

    public static void log(String message) {
        // Debug and warning lines share one tag, so one log filter shows both.
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
