package monitor;

/** The app's watch over its threads: the reporter is the handler that takes the current thread's crashes. */
public final class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();

    private AppMonitor() {
    }

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public Thread.UncaughtExceptionHandler getReporter() {
        // Read from the calling thread on each call, so different threads can get different
        // handlers.
        return Thread.currentThread().getUncaughtExceptionHandler();
    }
}
