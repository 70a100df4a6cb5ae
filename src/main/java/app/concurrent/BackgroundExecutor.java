/*
 * Pairs a thread pool with a Handler on the main looper, so work can run on the pool and its
 * results can be posted back to the main thread. The nested holder builds one shared instance
 * whose pool has exactly one thread, so submitted tasks run one at a time in the order they were
 * queued.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    public final ThreadPoolExecutor executor;
    public final Handler mainHandler;

    public BackgroundExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
        // The Handler is bound to the main looper whichever thread constructs this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // Holds the shared single-thread instance, created on first access.
    public static final class InstanceHolder {
        /**
         * The queue is unbounded, so tasks are never rejected for lack of room and
         * CallerRunsPolicy never has to run one on the caller's thread; the five-minute keep-alive
         * does not end the lone core thread unless core timeout is turned on.
         */
        public static final BackgroundExecutor INSTANCE = new BackgroundExecutor(new ThreadPoolExecutor(
            1, 1, 5L, TimeUnit.MINUTES,
            new LinkedBlockingQueue(),
            new ThreadPoolExecutor.CallerRunsPolicy()
        ));
    }
}
