// Stand-in for Google Mobile Ads internal ads.internal.client.zzdb (the mobile ads settings manager), which no registry serves (play-services-ads-api): no ad service runs, so opening the ad inspector fails.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public class zzdb {
    /** Opens the ad inspector; the listener hears when it closes. No ad service is there to open it. */
    public void zzm(Object listener) throws RemoteException {
        throw new RemoteException("no ad service");
    }
}
