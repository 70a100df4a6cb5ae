/*
 * Logs messages to a LogSink under a dotted path prefix built by chaining calls. child and index
 * each return a new logger on the same sink with a longer prefix. log formats the message with the
 * prefix and reports it with a first argument of 0.
 */
package app.tracking;

import app.dispatch.StringUtils;

public final class PrefixedLogger {

    public static final PrefixedLogger ROOT = new PrefixedLogger(LogSink.DEFAULT);

    public final LogSink logger;
    public final String prefix;

    public PrefixedLogger(LogSink logger, String prefix) {
        this.logger = logger;
        this.prefix = prefix;
    }

    public PrefixedLogger(LogSink logger) {
        this.logger = logger;
        this.prefix = "";
    }

    public final PrefixedLogger child(String childPrefix) {
        // Example: from the root, child items gives items, then index 2 gives items[2], then child
        // name gives items[2].name.
        String newPrefix = prefix.isEmpty() ? childPrefix : StringUtils.concat(this.prefix, ".", childPrefix);
        return new PrefixedLogger(logger, newPrefix);
    }

    public final PrefixedLogger index(int index) {
        String indexPrefix = prefix + "[" + index + "]";
        return new PrefixedLogger(logger, indexPrefix);
    }

    /**
     * The root logger passes the message through unchanged, and an empty message yields the bare
     * prefix.
     */
    public final String formatMessage(String message) {
        if (prefix.isEmpty()) {
            return message;
        }
        if (message.isEmpty()) {
            return prefix;
        }
        return StringUtils.concat(this.prefix, ": ", message);
    }

    public final void log(int code, String message) {
        logger.report(0, code, formatMessage(message));
    }

}
