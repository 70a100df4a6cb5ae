package appcontext;

import android.content.Context;

/** The context that the app's named preference files are opened on. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application context (the caller's own when it has none); prefsName names the file it is for. */
    public static Context getAppContext(Context context, String prefsName) {
        // The application context outlives the screen, so files opened on it do not keep that
        // screen.
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
