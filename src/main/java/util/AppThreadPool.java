package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A shared pool for background work of the screens, and a way back to the main thread. */
public final class AppThreadPool {

    /**
     * Cached pool: threads grow with demand and idle ones are reclaimed. Daemon threads do not
     * keep the JVM alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-thread-pool");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppThreadPool() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs task on the main thread: at once when called there, else posted. */
    public static void runOnMain(Runnable task) {
        // On the main thread the task runs inline, so it keeps its order with the calls made there
        // instead of waiting for the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
