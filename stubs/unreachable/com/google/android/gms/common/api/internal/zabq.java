// Stand-in for com.google.android.gms.common.api.internal.zabq of play-services-base, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.common.api.internal;

/** One API connection of the API manager; there is no connection to act on. */
public final class zabq {
    /** Acts on the connection; nothing to do. */
    public void e() {
    }
}
