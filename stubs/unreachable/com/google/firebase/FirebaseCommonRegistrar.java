// Stand-in for com.google.firebase.FirebaseCommonRegistrar of firebase-common, whose served version hides the member the app calls (private), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** A value safe for a version component: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
