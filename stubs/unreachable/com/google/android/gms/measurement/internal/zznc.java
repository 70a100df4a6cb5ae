// Stand-in for com.google.android.gms.measurement.internal.zznc of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zznc {
    /** The measurement service it belongs to. */
    public zzhj l;

    /** The scheduler of the measurement service. */
    public zzhc zzl() {
        return null;
    }

    /** Checks that the service is initialized; nothing to check. */
    public void W() {
    }

    /** Tasks waiting for the service to be ready. */
    public java.util.List<Runnable> p;

    /** Runs the waiting tasks; the stand-in service is ready at once. */
    public void Y() {
        if (p != null) {
            java.util.List<Runnable> tasks = p;
            p = null;
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** Handles a reset of the app's data; the stand-in holds no data. */
    public void M(zzo appInfo) {
    }

    /** Checks that the call runs on the worker thread; there is no thread to check. */
    public void X() {
    }

    /** Handles the app's reset request for the given app metadata; there is no store to reset. */
    public void g(zzo appMetadata) {
    }

    private final zznp utils = new zznp();

    /** The service's helpers that build events. */
    public zznp V() {
        return utils;
    }

    /** The service's clock. */
    public com.google.android.gms.common.util.Clock zzb() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }

    /** Logs the event for the app of that id; the stand-in has no store to log to. */
    public void o(zzbd event, String appId) {
    }
}
