package app.event;

/**
 * Posted (sticky) when the storage permission changed.
 */
public class ToggleEvent {
    /**
     * RationaleDialogListener posts false when its dialog is cancelled.
     */
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
