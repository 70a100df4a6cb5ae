// Stand-in for com.google.android.gms.measurement.internal.zzhj of play-services-measurement, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import v4.EventStore;

/** The measurement service: its context, settings, stores, log, scheduler and clock. */
public final class zzhj {
    public Context a;
    public zzab f;
    public EventStore h;
    public zzfw i;
    public zzhc j;
    public zznp l;
    public Clock n;
    /** The measurement settings; the stand-in has none, so every flag reads as unset. */
    public final Settings g = new Settings();
    private final Ids ids = new Ids();

    private final zzkx client = new zzkx();

    /** Whether app measurement is enabled; with no measurement service it is not. */
    public boolean e() {
        return false;
    }

    /** The client of the measurement service. */
    public zzkx m() {
        return client;
    }

    /** The ids of the app in the measurement service. */
    public Ids j() {
        return ids;
    }

    public static final class Settings {
        public Boolean s(String appId, String flag) {
            return null;
        }

        public String o(String appId, String flag) {
            return null;
        }
    }

    public static final class Ids {
        /** The app id; there is no service to give one. */
        public String u() {
            return null;
        }
    }

    /** The event logging part. */
    public zziv p;

    /** Checks that a component is there before it is used. */
    public static void b(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that an initialized component is there before it is used. */
    public static void c(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that a started component is there before it is used. */
    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
