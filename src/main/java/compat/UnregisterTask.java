package compat;

import android.app.Application;

/** Removes the recreate watcher from the application once the relaunch was requested. */
public final class UnregisterTask implements Runnable {
    public final Application application;
    public final RecreateHelper.LifecycleWatcher callback;

    public UnregisterTask(Application application, RecreateHelper.LifecycleWatcher callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // After this the watcher hears no more lifecycle events, so a later pause queues no stop.
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
