/*
 * Prefixes event messages with a dotted path and sends them to a MetricLogger as type 0 events.
 * child and index build new loggers that share the same MetricLogger and enabled flag. The log
 * methods differ only in severity: logCode and logMessage pass 0, and the two alternate methods
 * pass 1.
 */
package app.tracking;

import app.dispatch.StringUtils;

public final class ScopedEventLogger {
    public final MetricLogger logger;
    public final String prefix;
    public final boolean enabled;

    public ScopedEventLogger(MetricLogger logger, String prefix, boolean enabled) {
        this.logger = logger;
        this.prefix = prefix;
        this.enabled = enabled;
    }

    public static final ScopedEventLogger DEFAULT = new ScopedEventLogger(MetricLogger.EMPTY, "", false);

    public final ScopedEventLogger child(String childPrefix) {
        String newPrefix = prefix.isEmpty() ? childPrefix : StringUtils.concat(prefix, ".", childPrefix);
        return new ScopedEventLogger(logger, newPrefix, enabled);
    }

    public final ScopedEventLogger index(int index) {
        String indexPrefix = prefix + "[" + index + "]";
        return new ScopedEventLogger(logger, indexPrefix, enabled);
    }

    public final String formatMessage(String message) {
        // Unlike PrefixedLogger, this method does not special-case an empty prefix, so a root
        // logger still joins the message with the separator.
        if (message.isEmpty()) {
            return prefix;
        }
        return StringUtils.concat(prefix, ": ", message);
    }

    public final void logAlternate(int code, String message) {
        logger.logDetailed(0, 1, code, formatMessage(message));
    }

    /**
     * Passing an empty message makes the formatted text just the prefix.
     */
    public final void logAlternateCode(int code) {
        logger.logDetailed(0, 1, code, formatMessage(""));
    }

    public final void logCode(int code) {
        logger.logDetailed(0, 0, code, formatMessage(""));
    }

    public final void logMessage(int code, String message) {
        logger.logDetailed(0, 0, code, formatMessage(message));
    }
}
