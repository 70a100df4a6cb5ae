package sdk;

import android.content.Context;

/** Tracks the SDK's events; it sends them nowhere. */
public final class EventTracker {
    private EventTracker() {
    }

    /**
     * Has no effect: nothing is tracked or sent.
     */
    public static void start(Context context) {
    }
}
