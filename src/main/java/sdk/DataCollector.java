package sdk;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs the tasks queued before the SDK was ready, on its own thread. */
public final class DataCollector {
    /** Tasks queued before the SDK was ready; guarded by the list itself. */
    public static final ArrayList pendingTasks = new ArrayList();
    /**
     * A single thread, so queued tasks run one at a time in the order given.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    /** Set once the pending tasks have been handed to the executor. */
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    private DataCollector() {
    }

    public static boolean isMainThread() {
        // Compares loopers, so a thread without a looper counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
