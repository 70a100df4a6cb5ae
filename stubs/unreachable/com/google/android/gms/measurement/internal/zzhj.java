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
