package platform;

import android.content.Context;

/** The app's Firebase app instance as the installation code sees it: the context it works in. */
public class AppInstance {
    /** The application context of the instance. */
    public Context context;

    /** The ids the instance was set up with. */
    public AppOptions options;

    /** Fails when the instance cannot be used: it holds no context. */
    public void checkActive() {
        // A null context is the only state this checks.
        if (context == null) {
            throw new IllegalStateException("AppInstance has no context");
        }
    }

    /** Fails when the instance cannot be used (see checkActive). */
    public void ensureActive() {
        // This runs the same check as checkActive and throws IllegalStateException when no context
        // is set.
        checkActive();
    }
}
