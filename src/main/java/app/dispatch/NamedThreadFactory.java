package app.dispatch;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong counter = new AtomicLong();
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public NamedThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy policy) {
        this.prefix = prefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread threadNewThread = defaultFactory.newThread(new LambdaTask(0, this, runnable));
        Locale locale = Locale.ROOT;
        threadNewThread.setName(this.prefix + " Thread #" + this.counter.getAndIncrement());
        return threadNewThread;
    }
}
