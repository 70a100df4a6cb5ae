package app.split;

import android.util.Log;

import java.util.Locale;

/** Debug log of the split-install code under one tag. */
public final class DragTouchCallback {
    public final String tag;

    public DragTouchCallback(String tag) {
        this.tag = tag;
    }

    /** Logs the formatted message at debug level when that level is enabled for the tag "PlayCore". */
    public void debug(String format, Object... args) {
        // Formatting is skipped unless enabled, e.g. by "adb shell setprop log.tag.PlayCore
        // DEBUG".
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            // Locale.US keeps digits the same on every device.
            Log.d("PlayCore", tag + " : " + String.format(Locale.US, format, args));
        }
    }
}
