// Stand-in for com.google.android.gms.common.GooglePlayServicesUtilLight of play-services-basement 18.4.0, which is public, but the served version hides the member the app reads (the flag a is package-private sCanceledAvailabilityNotification there), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GooglePlayServicesUtilLight {
    /** Set once the "Play services unavailable" notification was cancelled in this process. */
    public static final AtomicBoolean a = new AtomicBoolean();

    private GooglePlayServicesUtilLight() {
    }
}
