// Stand-in for com.google.android.gms.measurement.internal.zzgq of play-services-measurement, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** The client of the install referrer service. */
public final class zzgq {
    /** The measurement service the client belongs to. */
    public zzhj a;
}
