package app.event;

/**
 * Posted when a list enters or leaves multi-select, with the number of selected files.
 */
public class MultiSelectEvent {
    public boolean selecting;
    public int count;

    public MultiSelectEvent(boolean selecting, int count) {
        this.selecting = selecting;
        // count is kept as given even when selecting is false.
        this.count = count;
    }
}
