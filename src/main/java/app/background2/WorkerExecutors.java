package app.background2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background threads of the crash-report work. */
public final class WorkerExecutors {
    /**
     * Idle threads are reused and end after 60 s. The number of threads has no upper bound.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private WorkerExecutors() {
    }
}
