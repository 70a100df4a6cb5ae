// Stand-in for com.google.android.gms.measurement.internal.zzkx of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzfl;
import com.google.android.gms.measurement.internal.zzo;

/** The client of the measurement service: it is never connected, so d stays null. */
public class zzkx {
    /** The connected service; null while not connected. */
    public zzfl d;

    private final Logs logs = new Logs();

    /** The client's logs by level. */
    public Logs zzj() {
        return logs;
    }

    /** Lets the client's idle timer start again after a call; there is no timer. */
    public void F() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    /** Runs the task against the service; it is not connected, so the task runs at once. */
    public void runOnService(Runnable task) {
        task.run();
    }

    /** The app's metadata for the service; there is none. */
    public zzo getAppMetadata(boolean withData) {
        return null;
    }

    /** The log levels the client writes to. */
    public static final class Logs {
        public final Level f = new Level(Log.ERROR);
        public final Level k = new Level(Log.WARN);
        public final Level m = new Level(Log.INFO);
        public final Level n = new Level(Log.DEBUG);
    }

    /** One log level: a message with up to three values. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void c(String message, Object value) {
            Log.println(priority, "Measurement", message + ": " + value);
        }

        public void d(String message, Object first, Object second, Object third) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
