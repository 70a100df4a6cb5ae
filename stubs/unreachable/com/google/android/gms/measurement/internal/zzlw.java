// Stand-in for com.google.android.gms.measurement.internal.zzlw of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zzlw {
    /** Whether a connection attempt is still pending. */
    public boolean a;

    /** The client of the measurement service the connection belongs to. */
    public zzkx c;
}
