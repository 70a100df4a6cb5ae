package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a shared background pool.
 * execute, post and the runOn(Ui|Main) calls go to the main thread; the background calls go to the pool.
 */
public final class ThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on the main thread: at once when called there, else posted. */
    public static void execute(Runnable task) {
        runOnUiThread(task);
    }

    /** Posts the task to the main thread's queue, to run after what is queued there. */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    /** Runs the task on the main thread: at once when called there, else posted. */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static void runOnUi(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    /** Runs the task on the background pool. */
    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        runInBackground(task);
    }

    public static void runAsync(Runnable task) {
        runInBackground(task);
    }
}
