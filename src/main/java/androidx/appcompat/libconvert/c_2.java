package androidx.appcompat.libconvert;

import android.content.Context;

import java.io.File;

/** Files of the conversion engine for one context: its native log lies in the app's files directory. */
public final class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new holder; nothing is kept per context.
     */
    public static c_2 c(Context context) {
        return new c_2(context);
    }

    /** The log the engine's native part writes; it does not exist until the engine wrote one. */
    public File nativeLogPath() {
        // Only a path: the file is neither made nor checked, so callers check exists() before
        // reading it.
        return new File(context.getFilesDir(), "libconvert_native.log");
    }
}
