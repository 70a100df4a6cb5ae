// Stand-in for com.google.android.gms.measurement.internal.zzhc of play-services-measurement, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** The scheduler of the measurement service: it runs tasks at once, on the caller's thread. */
public final class zzhc {
    /** Checks that the call runs on the worker thread; there is no thread to check. */
    public void n() {
    }

    /** Runs the task. */
    public void w(Runnable task) {
        task.run();
    }
}
