// Stand-in for Google Mobile Ads internal ads.internal.client.zzbk (the ad loader's remote listener), which no registry serves (play-services-ads-api): hears a load failure by its error code.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbk {
    /** The ad failed to load with the given error code. */
    void zze(int errorCode) throws RemoteException;
}
