// Stand-in for com.google.android.gms.measurement.internal.zziv of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.os.Bundle;

import measurement.SessionHelper;

public final class zziv {
    /** The measurement service it belongs to. */
    public Object a;

    private final zzkx.Logs logs = new zzkx.Logs();
    private final SessionHelper sessionHelper = new SessionHelper();

    /** The helper that reads the session state. */
    public SessionHelper q() {
        return sessionHelper;
    }

    private final zznp utils = new zznp();

    /** The helper that builds events and replies. */
    public zznp m() {
        return utils;
    }

    /** Checks that the call runs on the measurement worker; there is no worker to check. */
    public void n() {
    }

    /** Checks that the component is set up; nothing to set up. */
    public void r() {
    }

    /** Sets whether measurement is enabled; the stand-in has no service to enable. */
    public void C(Boolean enabled, boolean fromUser) {
    }

    /** The component's logs by level. */
    public zzkx.Logs zzj() {
        return logs;
    }

    /** Logs an event of the given origin; the stand-in has no service to log to. */
    public void F(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestamp) {
    }

    /** The install-referrer part of the service. */
    public zzr p;

    /** Logs an event of the given origin now; the stand-in has no service to log to. */
    public void R(String origin, String name, Bundle params) {
        F(origin, name, params, false, true, System.currentTimeMillis());
    }
}
