package v4;

/** A job that runs once for each time it was scheduled: scheduledAt holds the time it was scheduled, 0 when it is not. */
public abstract class DelayedTask {
    /**
     * Nonzero marks a pending run. 0 is the only idle value.
     */
    public long scheduledAt;

    /** The work of the job. */
    public abstract void execute();
}
