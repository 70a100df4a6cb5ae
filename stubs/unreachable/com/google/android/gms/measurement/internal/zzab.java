// Stand-in for com.google.android.gms.measurement.internal.zzab of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zzab {
    /** Whether work must be posted to the measurement worker rather than run in place; there is no worker. */
    public static boolean a() {
        return false;
    }
}
