package app.tracking;

import android.util.Log;

/**
 * Where the tracking loggers (PrefixedLogger, MetricLogger) send their lines and metrics; the
 * default sink writes both to the platform log.
 */
public class LogSink {

    /** Takes one metric of a MetricLogger. */
    public interface MetricHandler {
        void handle(MetricLogger logger, int type, int severity, int code, String message);
    }

    /**
     * message may be null; then only category, action and the numbers are logged.
     */
    public static final LogSink DEFAULT = new LogSink((logger, type, severity, code, message) ->
            Log.d("Tracking", logger.category + "/" + logger.action + " type=" + type + " severity=" + severity
                    + " code=" + code + (message != null ? " " + message : "")));

    public final MetricHandler metricHandler;

    public LogSink(MetricHandler metricHandler) {
        this.metricHandler = metricHandler;
    }

    /** Writes one line at the given level (0 debug, 1 info, 2 warning, else error) with its code. */
    public void report(int level, int code, String message) {
        // Any other level falls to error: 3 or -1 logs as Log.ERROR.
        int priority = level == 0 ? Log.DEBUG : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, "Tracking", code + ": " + message);
    }
}
