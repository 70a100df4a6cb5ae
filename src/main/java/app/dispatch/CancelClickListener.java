package app.dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Executor pair of the background dispatch: the work runs on {@link #delegate}, while
 * {@link #scheduler} only keeps the time and hands each due task over to the delegate.
 */
public final class CancelClickListener {
    public final ExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public CancelClickListener(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }

    /** The executor that runs the tasks. */
    public ExecutorService getExecutor() {
        return delegate;
    }
}
