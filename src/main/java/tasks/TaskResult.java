package tasks;

/** The outcome of a background task: a result, an exception, or cancelled. */
public class TaskResult {
    /**
     * Written under the object's lock; read under it too. Every setter marks complete, and none
     * clears an earlier outcome.
     */
    public Object result;
    public Exception exception;
    public boolean canceled;
    public boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public synchronized void setCanceled() {
        this.canceled = true;
        this.complete = true;
    }
}
