package app.event;

/**
 * Posted when a file list is filtered by another sort type.
 */
public class FilterEvent {
    public int sortType;

    public FilterEvent(int sortType) {
        // The sort type is passed as given, with no range check.
        this.sortType = sortType;
    }
}
