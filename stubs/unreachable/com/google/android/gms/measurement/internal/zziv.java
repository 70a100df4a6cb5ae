// Stand-in for com.google.android.gms.measurement.internal.zziv of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zziv {
    /** The measurement service it belongs to. */
    public Object a;

    /** Logs an event of the given origin; the stand-in has no service to log to. */
    public void F(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestamp) {
    }
}
