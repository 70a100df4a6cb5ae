// Stand-in for com.google.android.gms.measurement.internal.zzo of play-services-measurement-impl, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

/** The app's metadata sent to the measurement service. */
public final class zzo {
    /** The app id. */
    public String a;
}
