package util;

import android.app.Activity;

/** Checks on a screen's state. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Whether the screen is still open (neither finishing nor destroyed), so that it can be closed. */
    public static boolean shouldFinish(Activity activity) {
        // A null screen counts as not open, so no close is tried.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
