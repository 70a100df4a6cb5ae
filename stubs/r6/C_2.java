// Stand-in for r6.C_2, the thread helper of an ad SDK which no registry serves: posts work to the main thread.
package r6;

import android.os.Handler;
import android.os.Looper;

public class C_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread. */
    public static void d(Runnable task) {
        MAIN.post(task);
    }
}
