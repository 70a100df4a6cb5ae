// Stand-in for com.google.android.gms.measurement.internal.zzgp of play-services-measurement, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** The install referrer request: the app package it asks for and the client that sent it. */
public final class zzgp {
    /** The package name the referrer is asked for. */
    public String a;

    /** The client of the install referrer service. */
    public zzgq b;
}
