package app.event;

/**
 * Posted to show or hide the title bar of the file screen.
 */
public class MainTitleEvent {
    public boolean visible;

    public MainTitleEvent(boolean visible) {
        // Carries only the wanted state, not a toggle.
        this.visible = visible;
    }
}
