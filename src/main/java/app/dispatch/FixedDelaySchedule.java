package app.dispatch;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelaySchedule implements CloseClickListener2.FutureScheduler {
    public final CancelClickListener executor;
    public final Runnable task;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public FixedDelaySchedule(CancelClickListener executor, Runnable task, long initialDelay, long delay, TimeUnit unit) {
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture<?> schedule(CloseClickListener2.CallbackFuture callbackFuture) {
        CancelClickListener cancelClickListener = this.executor;
        return cancelClickListener.scheduler.scheduleWithFixedDelay(new CallbackTask(0, cancelClickListener, this.task, callbackFuture), this.initialDelay, this.delay, this.unit);
    }
}
