// Stand-in for com.google.android.gms.internal.measurement.zzdg of play-services-measurement-base, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** The caller's callback of a measurement service request: it takes the reply bundle. */
public class zzdg {
    public void zza(Bundle reply) throws RemoteException {
    }
}
