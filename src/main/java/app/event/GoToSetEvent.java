package app.event;

/**
 * Posted when the user went to the system settings (enabled: the permission is granted now).
 */
public class GoToSetEvent {
    public boolean enabled;

    public GoToSetEvent(boolean enabled) {
        // On return, false means the permission is still missing.
        this.enabled = enabled;
    }
}
