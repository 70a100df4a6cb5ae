package dialog;

import android.app.Activity;
import android.content.Context;

/** Restarts a screen so that it takes up a changed day/night theme. */
public final class ThemeRestarter {

    public static void restart(Context context, Activity activity) {
        // Nothing happens for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
