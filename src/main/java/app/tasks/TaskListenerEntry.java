package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import tasks.TaskResult;

/**
 * A listener registered on a task: source is what it works for (a continuation, also the lock of its
 * listener), target the TaskResult it completes (or the listener it calls). The outcome of the task it
 * listens to goes on to that result.
 */
public final class TaskListenerEntry implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object source;
    public final Object target;

    public TaskListenerEntry(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    /**
     * The value passes on unchanged; target must be a TaskResult, or the cast throws.
     */
    @Override
    public void onSuccess(Object result) {
        ((TaskResult) target).setResult(result);
    }

    /**
     * The same exception goes on to the result.
     */
    @Override
    public void onFailure(Exception e) {
        ((TaskResult) target).setException(e);
    }

    /**
     * A cancelled task cancels the result too.
     */
    @Override
    public void onCanceled() {
        ((TaskResult) target).setCanceled();
    }
}
