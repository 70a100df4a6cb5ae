package app.event;

/**
 * Posted when the number of selected files changed.
 */
public class SelectCountEvent {
    public boolean selecting;
    public int count;

    public SelectCountEvent(boolean selecting, int count) {
        this.selecting = selecting;
        this.count = count;
    }
}
