/*
 * Subclasses put the work in doInBackground and the main-thread follow-up in onPostExecute;
 * execute submits to one static pool of two threads shared by every task, and the cancelled flag,
 * checked before the work starts and again on the main thread, decides whether the result is
 * delivered.
 */
package lib.pdfeditor.view;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Work for a page run off the main thread; its result comes back on the main thread unless the
 * task was cancelled first.
 */
public abstract class CancellableTask<Params, Result> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Volatile since cancel writes it on one thread while pool and main threads read it.
     */
    private volatile boolean cancelled;
    private Future<?> future;

    protected abstract Result doInBackground(Params params);

    protected void onPostExecute(Result result) {
    }

    public final CancellableTask<Params, Result> execute(final Params params) {
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A task cancelled after doInBackground finished still gets no
                        // onPostExecute, because this check runs at delivery time.
                        if (!cancelled) {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    public final void cancel() {
        cancelled = true;
        if (future != null) {
            // False lets a doInBackground already running finish; only the flag then keeps its
            // result away.
            future.cancel(false);
        }
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
