package compat;

/** Hands the token of the activity being recreated to its lifecycle watcher, on the main thread. */
public final class PostRecreateTask implements Runnable {
    public final RecreateHelper.LifecycleWatcher callback;
    public final Object token;

    public PostRecreateTask(RecreateHelper.LifecycleWatcher callback, Object token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void run() {
        // The watcher passes this token to queueOnStop from onActivityPaused, and clears it again
        // once the stop is queued.
        callback.currentlyRecreatingToken = token;
    }
}
