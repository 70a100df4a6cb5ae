package handlers;

import android.os.Handler;
import android.os.Looper;

/** Makes a Handler whose messages are not held back by sync barriers (API 28+). */
public final class AsyncHandlerFactory {

    private AsyncHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        // Handler.createAsync exists only from API 28, so callers must run on API 28 or later.
        return Handler.createAsync(looper);
    }
}
