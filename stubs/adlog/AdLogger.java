// Stand-in for the myTarget SDK's internal logger, which no registry serves: writes the message to the Android log.
package adlog;

import android.util.Log;

public final class AdLogger {

    private AdLogger() {
    }

    public static void log(Object tag, String message) {
        Log.d("MyTarget", message);
    }
}
