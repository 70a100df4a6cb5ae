package app.event;

/**
 * Posted (sticky) with whether the storage permission is granted.
 */
public class PermissionEvent {
    /**
     * Whether the storage permission is granted at the time of posting.
     */
    public boolean granted;

    public PermissionEvent(boolean granted) {
        this.granted = granted;
    }
}
