package sdk;

import android.content.Context;

/** Starts the SDK's services; the app has none of them, so there is nothing to start. */
public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Has no effect, however many times it is called.
     */
    public static void start(Context context) {
    }
}
