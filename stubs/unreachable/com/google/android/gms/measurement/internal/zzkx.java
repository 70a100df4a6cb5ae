// Stand-in for com.google.android.gms.measurement.internal.zzkx of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.util.Log;

/** The client of the measurement service: d is the service once connected, else null. */
public class zzkx {
    /** The connected service; null while not connected. */
    public zzfl d;

    /** The measurement service it belongs to. */
    public Object a;

    private final Logs logs = new Logs();

    /** The client's logs by level. */
    public Logs zzj() {
        return logs;
    }

    /** Sends a conditional user property to the service; there is no service to send it to. */
    public void u(zzae property) {
    }

    /** Lets the client's idle timer start again after a call; there is no timer. */
    public void F() {
    }

    /** Whether the client is connected to the service; it never is. */
    public boolean B() {
        return d != null;
    }

    /** Checks that the call runs on the worker thread; there is no thread to check. */
    public void n() {
    }

    /** Connects to the service again after a disconnect; there is no service to connect to. */
    public void z() {
    }

    /** Runs the tasks queued while the client was not connected; none are queued. */
    public void E() {
    }

    private final Prefs prefs = new Prefs();
    private final IdentityStore identity = new IdentityStore();
    private final Sender sender = new Sender();

    /** The measurement preferences. */
    public Prefs l() {
        return prefs;
    }

    /** The store of the app instance id. */
    public IdentityStore o() {
        return identity;
    }

    /** Sends results back to the app's receivers. */
    public Sender m() {
        return sender;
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

    /** The measurement preferences: the consent state and the stored app instance id. */
    public static final class Prefs {
        public final StringPref h = new StringPref();
        private final ConsentState consent = new ConsentState();

        public ConsentState y() {
            return consent;
        }
    }

    /** The consent the user gave; nothing was granted. */
    public static final class ConsentState {
        public boolean i(zzin.zza type) {
            return false;
        }
    }

    /** One stored string value. */
    public static final class StringPref {
        public String value;

        public void b(String value) {
            this.value = value;
        }
    }

    /** The app instance id, once known. */
    public static final class IdentityStore {
        public String appInstanceId;

        public void Q(String id) {
            appInstanceId = id;
        }
    }

    /** Hands a string result to the receiver that asked for it; there is no receiver to reach. */
    public static final class Sender {
        public void P(String value, com.google.android.gms.internal.measurement.zzdg receiver) {
        }
    }
}
