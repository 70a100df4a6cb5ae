// Stand-in for com.google.android.gms.measurement.internal.zznp of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

public final class zznp {
    /** Makes the event of that name, parameters, origin and time. */
    public zzbd A(String name, android.os.Bundle params, String origin, long timeMillis, boolean checkName) {
        return new zzbd(name, params == null ? new android.os.Bundle() : params, origin, timeMillis);
    }
}
