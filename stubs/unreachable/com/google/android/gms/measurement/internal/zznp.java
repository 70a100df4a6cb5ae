// Stand-in for com.google.android.gms.measurement.internal.zznp of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import unreachable.com.google.android.gms.internal.measurement.zzdg;

public final class zznp {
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
