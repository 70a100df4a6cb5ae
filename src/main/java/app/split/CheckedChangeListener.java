package app.split;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The connection state of the split-install service: the bound interface, its death recipient,
 * the requests still waiting for an answer, and the handler thread its steps run on.
 */
public final class CheckedChangeListener {
    public final DragTouchCallback logger;
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public IInterface binder;
    public IBinder.DeathRecipient deathRecipient;
    public boolean connected;
    private Handler handler;

    public CheckedChangeListener(DragTouchCallback logger) {
        this.logger = logger;
    }

    /** The handler of the service's own thread, started on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; the thread is named after the
            // logger's tag.
            HandlerThread thread = new HandlerThread(logger.tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
