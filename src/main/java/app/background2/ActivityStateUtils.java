package app.background2;

import com.google.firebase.crashlytics.internal.common.a_2;

import crashsettings.SettingsProvider;

import java.util.concurrent.Executor;

/**
 * The crash-report side of the app's start: when it started, the crash controller that writes its
 * log, and the executor its work runs on.
 */
public class ActivityStateUtils {
    /** Time of the start (ms); log lines are stamped relative to it. */
    public final long startTime = System.currentTimeMillis();
    /**
     * Created with the start, so it exists before any log line arrives.
     */
    public final a_2 controller = new a_2();
    /**
     * The shared cached pool of WorkerExecutors; crash work gets no thread of its own.
     */
    public final Executor workExecutor = WorkerExecutors.executor;

    /** Takes the crash-report settings in force and hands them back as the result. */
    public static Object initialize(ActivityStateUtils utils, SettingsProvider settings) {
        // utils is not read here; only the provider's settings come back.
        return settings.b();
    }
}
