package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One step of a task chain: the handler (a continuation, or the lock of a completion listener) and the
 * listener (the result the step completes, or the completion listener). Hears the outcome of the task the
 * step waits on and hands it to its result.
 */
public class TaskCallback implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object handler;
    public final Object listener;

    public TaskCallback(Object handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Each outcome completes the step's result; listener must be a TaskResult, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        ((TaskResult) listener).setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        ((TaskResult) listener).setException(exception);
    }

    /**
     * Goes through cancel so both ways of cancelling mark the result alike.
     */
    @Override
    public void onCanceled() {
        cancel();
    }

    public void cancel() {
        ((TaskResult) listener).setCanceled();
    }
}
