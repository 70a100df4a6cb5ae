// Stand-in for com.google.android.gms.measurement.internal.zzno of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** A user property: when it was set, its value, its name and origin. */
public final class zzno {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public zzno(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }
}
