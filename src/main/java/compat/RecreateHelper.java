package compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The activity recreate of API 27 and older: ActivityThread's hidden members that relaunch an activity
 * and stop the old instance. Each lookup that fails leaves its field null; the caller then falls back to
 * plain recreate().
 */
public final class RecreateHelper {
    /**
     * queueOnStop posts the stop through this handler, so the stop runs on the main looper
     * whichever thread queued it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method fields: static fields initialize in textual order, and findMethod
     * reads this one. Null when the class cannot be loaded.
     */
    public static final Class<?> threadClass = findThreadClass();
    /**
     * Read in queueOnStop; if this lookup failed, get() throws there and queueOnStop returns
     * false.
     */
    public static final Field mainThreadField = findActivityField("mMainThread");
    public static final Field tokenField = findActivityField("mToken");
    /** performStopActivity(IBinder, boolean, String), API 24 and newer. */
    public static final Method stopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** performStopActivity(IBinder, boolean), older platforms. */
    public static final Method legacyStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** requestRelaunchActivity with its 9 arguments: only needed (and only present in this form) on API 26/27. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateHelper() {
    }

    private static Class<?> findThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findActivityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Null when threadClass is missing or declares no method with exactly these parameter types.
     */
    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (threadClass == null) {
            return null;
        }
        try {
            Method method = threadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old instance by hand when the platform pauses it after the relaunch but never stops it
     * (it would leak otherwise). Only the instance with the recorded hash code is stopped.
     */
    public static boolean queueOnStop(Object token, int recordedHashCode, Activity activity) {
        try {
            Object thread = mainThreadField.get(activity);
            // onActivityPaused fires for every activity of the app; only the instance with the
            // recorded hash code goes on.
            if (thread == null || activity.hashCode() != recordedHashCode) {
                return false;
            }
            mainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The three-argument form is tried first. If both lookups failed, the
                        // invoke below throws and the stop is only printed.
                        if (stopMethod != null) {
                            stopMethod.invoke(thread, token, Boolean.FALSE, "recreate");
                        } else {
                            legacyStopMethod.invoke(thread, token, Boolean.FALSE);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
            // True means only that the stop was posted; a failing invoke shows only in the printed
            // stack trace.
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Watches the activity being recreated; once it is destroyed and then paused without a start, stops it. */
    public static final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
        /**
         * Set by PostRecreateTask; until that runs it is null, and null is what queueOnStop is
         * given.
         */
        public Object currentlyRecreatingToken;
        public Activity activity;
        /**
         * Kept because activity is cleared on destroy; after that, this is the only way to know
         * the instance.
         */
        public final int recordedHashCode;
        public boolean started;
        public boolean destroyed;
        public boolean stopQueued;

        public LifecycleWatcher(Activity activity) {
            this.activity = activity;
            this.recordedHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (this.activity == activity) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // started can only become true before the destroy, since this.activity is null
            // afterwards. stopQueued keeps this to one stop.
            if (destroyed && !stopQueued && !started
                    && queueOnStop(currentlyRecreatingToken, recordedHashCode, activity)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Dropping the reference keeps the destroyed instance from being held;
            // recordedHashCode identifies it from here on.
            if (this.activity == activity) {
                this.activity = null;
                destroyed = true;
            }
        }
    }
}
