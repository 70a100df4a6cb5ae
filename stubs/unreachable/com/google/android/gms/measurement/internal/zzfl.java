// Stand-in for com.google.android.gms.measurement.internal.zzfl of play-services-measurement-impl, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/** The measurement service as the client sees it; no service is connected, so nothing answers. */
public final class zzfl {
    /** The app instance id for the app's metadata; there is no service to ask. */
    public String v(zzo appMetadata) throws RemoteException {
        return null;
    }

    /** Resets the app's data on the service; there is no service, so nothing is reset. */
    public void e(zzo appMetadata) throws RemoteException {
    }

    /** Tells the service whether measurement is enabled; there is no service to tell. */
    public void o0(zzo appMetadata) throws RemoteException {
    }

    /** Tells the service the screen the user sees now; there is no service to tell. */
    public void F(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
    }

    /** The trigger URIs for the app; there is no service to ask. */
    public java.util.List a(android.os.Bundle params, zzo appMetadata) throws RemoteException {
        return java.util.Collections.emptyList();
    }

    /** The conditional user properties of that origin and name for the app; there is no service to ask. */
    public java.util.List c(String origin, String name, zzo appMetadata) throws RemoteException {
        return java.util.Collections.emptyList();
    }

    /** The conditional user properties of that app, origin and name; there is no service to ask. */
    public java.util.List I(String appId, String origin, String name) throws RemoteException {
        return java.util.Collections.emptyList();
    }
}
