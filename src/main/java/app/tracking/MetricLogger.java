/*
 * Tags metric events with a category and an action and forwards them to the metric handler of its
 * LogSink. EMPTY is a shared instance on the default sink, labelled empty for both.
 */
package app.tracking;

public final class MetricLogger {

    public static final MetricLogger EMPTY = new MetricLogger(LogSink.DEFAULT, "empty", "empty");

    public final LogSink sink;
    public final String category;
    public final String action;

    public MetricLogger(LogSink sink, String category, String action) {
        this.sink = sink;
        this.category = category;
        this.action = action;
    }

    public final void log(int type, int code) {
        // Shortcut that passes a severity of 3 and no message.
        logDetailed(type, 3, code, null);
    }

    public final void logDetailed(int type, int severity, int code, String message) {
        sink.metricHandler.handle(this, type, severity, code, message);
    }


}
