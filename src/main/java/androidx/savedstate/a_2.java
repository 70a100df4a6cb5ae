package androidx.savedstate;

import android.util.Log;

/**
 * The app's debug log call (tag, message), used by the launch screens.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(String tag, String message) {
        // A null tag falls back to "a_2", and a null message is logged as the text "null".
        Log.d(tag == null ? "a_2" : tag, String.valueOf(message));
    }
}
