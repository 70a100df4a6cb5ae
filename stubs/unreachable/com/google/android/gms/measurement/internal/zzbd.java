// Stand-in for com.google.android.gms.measurement.internal.zzbd of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** One logged event: its name, parameters, origin and time. */
public final class zzbd {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public zzbd(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
