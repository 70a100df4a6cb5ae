// Stand-in for com.google.android.gms.tasks.TaskExecutors of play-services-tasks, which is public in the served jar but hides the member (its direct executor is package-private there), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.tasks;

import tasks.CallbackExecutor;

public final class TaskExecutors {
    /** Runs each callback at once on the calling thread. */
    public static final CallbackExecutor b = Runnable::run;

    private TaskExecutors() {
    }
}
