package app.file.scan;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RetryRejectedHandler
        implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(final Runnable r, final ThreadPoolExecutor tpe) {
        if (tpe.isShutdown()) {
            throw new RejectedExecutionException("Executor has been shut down");
        }
        try {
            tpe.getQueue().put(r);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RejectedExecutionException("Interrupted while waiting to queue task", e);
        }
    }
}
