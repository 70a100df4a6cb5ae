package v4;

import unreachable.com.google.android.gms.measurement.internal.zzab;

/** What a measurement job reads from the component it runs in: its settings and its worker. */
public interface MeasurementScope {
    zzab zzd();

    /**
     * The job's tasks run on this worker's thread, not the caller's.
     */
    Worker zzl();

    /** The worker thread of the component. */
    interface Worker {
        /** Posts the task to run on the worker. */
        void w(Runnable task);
    }
}
