package app.reporting;

import android.content.Context;
import android.util.Log;

import java.util.List;

/** Sends the batches of an EventAggregator; each batch goes out as one Report. */
public final class ReportSender {
    private static final String TAG = "ReportSender";

    /** One batch of events of a group (and of a sub key within it, when subKey is set). */
    public static final class Report {
        public final ReportConfig config;
        public final GroupKey key;
        public final SubKey subKey;
        public final List items;

        /**
         * Report of a whole group: subKey stays null, which send logs as a plain report.
         */
        public Report(ReportConfig config, GroupKey key, List items) {
            this(config, key, null, items);
        }

        public Report(ReportConfig config, GroupKey key, SubKey subKey, List items) {
            this.config = config;
            this.key = key;
            this.subKey = subKey;
            this.items = items;
        }
    }

    /** Sends the report; the app has no report server, so it goes to the log. */
    public static void send(Report report, Context context) {
        // Only the event count is logged; report.items must be non-null, and a non-null subKey
        // marks a sub-batch.
        Log.i(TAG, "report of " + report.items.size() + " events" + (report.subKey != null ? " (sub-batch)" : ""));
    }
}
