/*
 * Callable that puts fatal=1 and the timestamp given at construction into a Bundle and passes it
 * to controller.k.n. It returns null, so a caller gets nothing from the result and only this side
 * effect matters.
 */
package app.background2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class CrashEventTask
    implements Callable
{

    public final com.google.firebase.crashlytics.internal.common.a_2 controller;
    public final long timestamp;

    public CrashEventTask(com.google.firebase.crashlytics.internal.common.a_2 a_2, long l)
    {
        controller = a_2;
        timestamp = l;
    }

    @Override
    public final Object call()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("fatal", 1);
        bundle.putLong("timestamp", timestamp);
        controller.k.n(bundle);
        return null;
    }
}
