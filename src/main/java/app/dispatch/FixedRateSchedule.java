package app.dispatch;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateSchedule implements CloseClickListener2.FutureScheduler {
    public final CancelClickListener executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateSchedule(CancelClickListener executor, Runnable task, long initialDelay, long period, TimeUnit unit) {
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture<?> schedule(CloseClickListener2.CallbackFuture callbackFuture) {
        CancelClickListener cancelClickListener = this.executor;
        return cancelClickListener.scheduler.scheduleAtFixedRate(new DispatchRunnable(0, cancelClickListener, this.task, callbackFuture), this.initialDelay, this.period, this.unit);
    }
}
