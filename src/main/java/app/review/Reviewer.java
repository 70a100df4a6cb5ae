package app.review;

/** Polls a screen's state again: each call schedules the next look. */
public interface Reviewer {
    /**
     * One call schedules one next look; polling goes on only by calling again.
     */
    void scheduleRefresh();
}
