package app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * A task posted to the main thread; mode 9: a context and a message, shown as a short toast.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Other modes do nothing.
        if (mode == 9) {
            // A Toast needs a Looper thread; the casts fail unless target is a Context and payload
            // a String.
            Toast.makeText((Context) target, (String) payload, Toast.LENGTH_SHORT).show();
        }
    }
}
