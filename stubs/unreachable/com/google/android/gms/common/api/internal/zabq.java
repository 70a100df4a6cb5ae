// Stand-in for com.google.android.gms.common.api.internal.zabq of play-services-base, whose served class of that name is another one (it lacks the method the app calls), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.common.api.internal;

public final class zabq {
    public void e() {
    }
}
