package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** A request whose result comes later (on a gms Task): listeners are told of its success or failure on the given executor. */
public final class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    public PendingTask addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        // Each add returns this so calls chain; a gms Task still calls a listener added after it
        // completed.
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
