// Stand-in for com.google.android.gms.measurement.internal.zznp of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import unreachable.com.google.android.gms.internal.measurement.zzdg;

public final class zznp {
    /** The event of the given name, parameters, origin and time; none without a name. */
    public zzbd A(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return new zzbd(name, params == null ? null : new Bundle(params), origin, timestamp);
    }

    /** Hands the number to the caller's callback as the reply's "r" value; a failed reply is dropped. */
    public void I(zzdg callback, long value) {
        Bundle reply = new Bundle();
        reply.putLong("r", value);
        try {
            callback.zza(reply);
        } catch (RemoteException e) {
        }
    }
}
