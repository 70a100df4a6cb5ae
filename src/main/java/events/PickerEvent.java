package events;

/** Posted on the event bus by the picker's preview: 1 the selection was saved, 2 the picker is to close. */
public final class PickerEvent {
    public final int type;

    /**
     * Only 1 and 2 carry meaning. Any other type is posted unchecked.
     */
    public PickerEvent(int type) {
        this.type = type;
    }
}
