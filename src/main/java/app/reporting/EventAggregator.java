package app.reporting;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects events in batches, one per group key (each with sub-batches per sub key), until
 * ModeRunnable (mode 10) takes the pending batches under the lock and sends them with sender.
 */
public final class EventAggregator {
    /** Batches waiting to be sent: GroupKey -> KeyBatch. */
    public HashMap pending = new HashMap();
    /** When false, taken batches are dropped instead of sent. */
    public boolean enabled;
    /**
     * The sender and config are read when taken batches are sent; each Report carries this config.
     */
    public Context context;
    public ReportSender sender;
    public ReportConfig config;

    /** The events of one group key, and its sub-batches (SubKey -> SubBatch). */
    public static final class KeyBatch {
        public final List items = new ArrayList();
        /**
         * Raw map: SubKey to SubBatch holds by convention only, so a wrong type fails when read,
         * not when put.
         */
        public final HashMap subBatches = new HashMap();
    }

    /** The events of one sub key within a group. */
    public static final class SubBatch {
        public final List items = new ArrayList();
    }
}
