// Stand-in for com.google.android.gms.measurement.internal.zzr of play-services-measurement, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** The install-referrer part of the measurement service. */
public final class zzr {
    /** The measurement service it belongs to. */
    public zzhj a;

    /** Whether a referrer is stored and waits to be logged; none is ever stored. */
    public boolean b() {
        return false;
    }

    /** Whether the stored referrer is still valid; there is none. */
    public boolean c() {
        return false;
    }
}
