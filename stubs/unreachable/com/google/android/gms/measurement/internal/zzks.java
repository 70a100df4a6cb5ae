// Stand-in for com.google.android.gms.measurement.internal.zzks of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zzks {
    /** The pending value the task clears. */
    public Object j;
}
