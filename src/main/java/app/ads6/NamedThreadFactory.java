package app.ads6;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Creates threads named after the given prefix with a running number. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int threadNumber = this.threadCounter.getAndIncrement();
        return new Thread(runnable, "AdWorker(" + this.prefix + ") #" + threadNumber);
    }
}
