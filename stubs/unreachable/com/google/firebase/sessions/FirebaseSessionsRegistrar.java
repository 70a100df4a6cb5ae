// Stand-in for com.google.firebase.sessions.FirebaseSessionsRegistrar of firebase-sessions, which is internal (Kotlin) in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /** The sessions component factory; the stand-in builds no component. */
    public static Object a(ComponentContainer container) {
        // Null, unlike firebase-sessions, whose factories build components.
        return null;
    }

    /** Another sessions component factory; the stand-in builds no component. */
    public static Object d(ComponentContainer container) {
        return null;
    }

    /** Another sessions component factory; the stand-in builds no component. */
    public static Object e(ComponentContainer container) {
        return null;
    }
}
