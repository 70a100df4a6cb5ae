// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar of firebase-common, which hides the member the app calls (package-private), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.firebase.concurrent;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {
    }

    private static ScheduledExecutorService scheduled;

    /** The shared scheduled executor, made on first use. */
    public static final Provider<ScheduledExecutorService> b = () -> {
        synchronized (ExecutorsRegistrar.class) {
            if (scheduled == null) {
                scheduled = Executors.newSingleThreadScheduledExecutor();
            }
            return scheduled;
        }
    };
}
