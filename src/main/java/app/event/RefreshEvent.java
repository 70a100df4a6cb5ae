package app.event;

/**
 * Posted to reload the file lists (reload: read the records again); the home screen posts it with
 * a type after the storage permission was granted.
 */
public class RefreshEvent {
    public boolean reload;
    public int type;

    public RefreshEvent(boolean reload) {
        this.reload = reload;
    }

    /**
     * This form leaves reload false, and the other form leaves type 0.
     */
    public RefreshEvent(int type) {
        this.type = type;
    }
}
