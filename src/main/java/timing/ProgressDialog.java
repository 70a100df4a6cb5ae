package timing;

import android.util.TimingLogger;

/**
 * Times the steps of a job: each split records the time since the previous one, and dumpToLog
 * writes them to the log (tag, label) through android.util.TimingLogger. A disabled one records
 * nothing.
 */
public final class ProgressDialog {
    private final TimingLogger logger;
    private final boolean disabled;

    public ProgressDialog(String tag, String label, boolean disabled) {
        // TimingLogger itself records only when the tag is loggable at VERBOSE, so both switches
        // must allow it.
        this.logger = new TimingLogger(tag, label);
        this.disabled = disabled;
    }

    public void addSplit(String splitLabel) {
        if (!disabled) {
            logger.addSplit(splitLabel);
        }
    }

    public void dumpToLog() {
        if (!disabled) {
            logger.dumpToLog();
        }
    }

    public void reset() {
        // Runs even when disabled.
        logger.reset();
    }
}
