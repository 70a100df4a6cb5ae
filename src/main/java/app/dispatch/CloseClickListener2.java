package app.dispatch;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.ScheduledFuture;

/**
 * Future of a task scheduled through {@link CancelClickListener}: it is completed by the task
 * through its {@link CallbackFuture}.
 */
public final class CloseClickListener2<V> extends AbstractResolvableFuture<V> {

    /** Schedules the task that completes the given callback. */
    public interface FutureScheduler {
        ScheduledFuture<?> schedule(CallbackFuture callbackFuture);
    }

    /** Completes {@link #outer} with the result or the failure of the task. */
    public static final class CallbackFuture {
        public final CloseClickListener2 outer;

        public CallbackFuture(CloseClickListener2 outer) {
            this.outer = outer;
        }

        public void set(Object value) {
            // AbstractResolvableFuture takes only the first completion. Later set or setException
            // calls return false and change nothing.
            outer.set(value);
        }

        public void setException(Throwable throwable) {
            outer.onError(throwable);
        }
    }

    /** Fails the future with the task's error. */
    public void onError(Throwable throwable) {
        // Goes through the base class's setException, so a future that is already done or
        // cancelled keeps its outcome.
        setException(throwable);
    }
}
