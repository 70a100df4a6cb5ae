package core;

import util.AppThreadPool;

/** Runs a task off the main thread, on the app's shared pool. */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        // The thread and the order of the task depend on the pool, not on the caller.
        AppThreadPool.executor.execute(task);
    }
}
