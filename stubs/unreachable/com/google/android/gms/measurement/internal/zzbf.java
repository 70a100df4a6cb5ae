// Stand-in for com.google.android.gms.measurement.internal.zzbf of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** Names of the measurement settings flags the app reads. */
public final class zzbf {
    public static final String O = "O";
    public static final String P = "P";

    private zzbf() {
    }
}
