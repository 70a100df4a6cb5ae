package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorWrapper {
    public final int corePoolSize;
    public final int maxPoolSize;

    public ThreadPoolExecutor executor;


    public ExecutorWrapper(int corePoolSize, int maxPoolSize) {
        super();
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.ensureExecutor();
    }

    // Recreates the pool when it is missing or has been shut down
    public final void ensureExecutor() {
        if (this.executor == null || this.executor.isShutdown()
                || this.executor.isTerminated()) {
            synchronized (ExecutorWrapper.class) {
                if (this.executor == null || this.executor.isShutdown()
                        || this.executor.isTerminated()) {
                    int aliveTime = 100000;
                    long kAliveTime = (int) (aliveTime * 0.05);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingDeque<>();
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    RejectedExecutionHandler handler =
                            new ThreadPoolExecutor.CallerRunsPolicy();
                    this.executor = new ThreadPoolExecutor(
                            this.corePoolSize, this.maxPoolSize,
                            kAliveTime, unit,
                            poolWorkQueue, threadFactory,
                            handler
                    );
                }
            }
        }
    }

    public final void execute(Runnable r) {
        this.ensureExecutor();

        this.executor.execute(r);
    }
}
