// Stand-in for the measurement SDK's host object (named MeasurementHost here), which the served play-services-measurement 22.1.0 lacks under this name: it holds the service client; nothing in the app creates it.
package com.google.android.gms.measurement.internal;

import unreachable.com.google.android.gms.measurement.internal.zzkx;

public class MeasurementHost {
    private final zzkx serviceClient = new zzkx();

    /** The client of the measurement service. */
    public zzkx getServiceClient() {
        return serviceClient;
    }
}
