package sdkflags;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the device data was collected. */
public final class CollectFlags {
    /**
     * Atomic, so threads can test and set it without a lock.
     */
    public static final AtomicBoolean collected = new AtomicBoolean(false);

    private CollectFlags() {
    }
}
