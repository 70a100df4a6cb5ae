// Stand-in for the myTarget SDK's internal thread helper, which no registry serves: runs a task on the main thread.
package adengine;

import android.os.Handler;
import android.os.Looper;

public final class AdThreads {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdThreads() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
