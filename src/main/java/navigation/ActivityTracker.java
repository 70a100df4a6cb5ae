/*
 * Records each created activity as a weak reference and drops it when it is destroyed, so that
 * closeAll can finish every live activity but one. The list is static and every access locks on
 * the class: closeAll is static synchronized, and the callbacks synchronize on
 * ActivityTracker.class.
 */
package navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Keeps the app's open activities (registered by PdfLifecycle) so that a screen can close all the others. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    private static final ArrayList<WeakReference<Activity>> open = new ArrayList<>();

    private ActivityTracker() {
    }

    /** Finishes every open activity except the given one. */
    public static synchronized void closeAll(Activity keep) {
        // Walks a copy of the list; entries whose activity was already collected, is the one to
        // keep, or is already finishing are skipped.
        for (WeakReference<Activity> ref : new ArrayList<>(open)) {
            Activity activity = ref.get();
            if (activity != null && activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        synchronized (ActivityTracker.class) {
            open.add(new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityTracker.class) {
            // Runs backwards so that remove(i) does not shift entries not yet visited; the same
            // pass also prunes references whose activity was collected.
            for (int i = open.size() - 1; i >= 0; i--) {
                Activity tracked = open.get(i).get();
                if (tracked == null || tracked == activity) {
                    open.remove(i);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
