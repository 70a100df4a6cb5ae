package app.event;

/**
 * Posted when the selection of a PDF list changed.
 */
public class SelectionChangedEvent {
    public boolean selecting;
    public int count;

    public SelectionChangedEvent(boolean selecting, int count) {
        this.selecting = selecting;
        this.count = count;
    }
}
