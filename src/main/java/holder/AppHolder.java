package holder;

import android.app.Application;

/**
 * Holds the running Application for code that has no Context at hand.
 */
public final class AppHolder {
    /**
     * Null until something assigns it; nothing in this class does.
     */
    public Application application;

    public static final class Holder {
        public static final AppHolder INSTANCE = new AppHolder();
    }
}
