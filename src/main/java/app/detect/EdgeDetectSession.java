package app.detect;

import android.content.Context;

import com.lib.detect.edge.MNNDetectEdgeNativeHelper;

/** One session of the native document-edge detector, opened for a context and released by its owner. */
public final class EdgeDetectSession {
    public final long handle;

    public EdgeDetectSession(Context context) {
        // The application context is used rather than the given one, so a session opened from an
        // activity is not tied to that activity.
        this.handle = MNNDetectEdgeNativeHelper.createSession(context.getApplicationContext());
    }

    /**
     * Start-up of the session's helper for the app: it answers the callback with the member state
     * it was started with (true for a member), on the calling thread.
     */
    public static final class AdHelper {
        public static void initialize(Context context, boolean member, kotlin.jvm.functions.Function1<Object, Object> callback) {
            // A null callback is allowed; start-up then has nobody to answer.
            if (callback != null) {
                callback.invoke(member);
            }
        }
    }
}
