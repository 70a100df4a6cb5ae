package app.dispatch;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedSchedule implements CloseClickListener2.FutureScheduler {
    public final CancelClickListener executor;
    public final Runnable task;
    public final long delay;
    public final TimeUnit unit;

    public DelayedSchedule(CancelClickListener executor, Runnable task, long delay, TimeUnit unit) {
        this.executor = executor;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture<?> schedule(CloseClickListener2.CallbackFuture callbackFuture) {
        CancelClickListener cancelClickListener = this.executor;
        return cancelClickListener.scheduler.schedule(new DelayedTask(0, cancelClickListener, this.task, callbackFuture), this.delay, this.unit);
    }
}
