package app.event;

/**
 * Posted when the number of selected files changed; a MultiSelectEvent, so the title bar's
 * multi-select listeners get the count.
 */
public class SelectCountEvent extends MultiSelectEvent {

    /**
     * selecting and count are kept by MultiSelectEvent; this class adds no fields.
     */
    public SelectCountEvent(boolean selecting, int count) {
        super(selecting, count);
    }
}
