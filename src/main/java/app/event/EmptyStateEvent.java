package app.event;

/**
 * Posted by a file list when its state changes: whether an action is pending and whether it is still loading.
 */
public class EmptyStateEvent {
    public boolean hasPendingAction;
    public boolean loading;

    public EmptyStateEvent(boolean hasPendingAction, boolean loading) {
        this.hasPendingAction = hasPendingAction;
        // Both flags are sent together, so each event carries the whole state rather than a
        // change.
        this.loading = loading;
    }
}
