// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its error reporter; it logs what it is given.
package lib.android.wps.system;

import android.util.Log;

public class ErrorUtil {
    public void report(boolean showToUser, Throwable error) {
        Log.w("wps", "engine error", error);
    }

    public void handleError(boolean showToUser, Throwable error) {
        report(showToUser, error);
    }

    public void a(boolean showToUser, Throwable error) {
        report(showToUser, error);
    }
}
