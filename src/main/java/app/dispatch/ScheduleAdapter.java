package app.dispatch;

import store.EventStore;
import sync.SyncGuard;
import transport.EventContext;
import upload.UploadWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Either schedules a callable after a delay, or, as a guarded section,
 * records failed events and the next call time.
 */
public final class ScheduleAdapter implements CloseClickListener2.FutureScheduler, SyncGuard.Section {
    public final Object owner;
    public final Object items;
    public final long delay;
    public final Object extra;

    public ScheduleAdapter(CancelClickListener executor, Callable callable, long delay, TimeUnit unit) {
        this.owner = executor;
        this.items = callable;
        this.delay = delay;
        this.extra = unit;
    }

    public ScheduleAdapter(UploadWorker worker, Iterable events, EventContext job, long delay) {
        this.owner = worker;
        this.items = events;
        this.extra = job;
        this.delay = delay;
    }

    @Override
    public ScheduledFuture<?> schedule(CloseClickListener2.CallbackFuture callbackFuture) {
        CancelClickListener executor = (CancelClickListener) this.owner;
        CallableSubmit callableSubmit = new CallableSubmit(executor, (Callable) this.items, callbackFuture);
        return executor.scheduler.schedule(callableSubmit, this.delay, (TimeUnit) this.extra);
    }

    @Override
    public Object execute() {
        UploadWorker worker = (UploadWorker) this.owner;
        EventStore eventStore = worker.eventStore;
        eventStore.recordFailure((Iterable) this.items);
        eventStore.recordNextCallTime(worker.clock.getTime() + this.delay, (EventContext) this.extra);
        return null;
    }
}
