// Stand-in for the measurement SDK's frontend (named MeasurementFrontend here), which the served play-services-measurement 22.1.0 lacks under this name: it knows its host; nothing in the app creates it.
package com.google.android.gms.measurement.internal;

public class MeasurementFrontend {
    /** The host the frontend belongs to. */
    public MeasurementHost host;
}
