// Stand-in for com.google.android.gms.measurement.internal.zzkp of play-services-measurement-impl, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** A screen the user sees: its name, its class and its id. */
public final class zzkp {
    public String a;
    public String b;
    public long c;
}
