package app.event;

/**
 * Posted when the sort option of the file tabs changed.
 */
public class SortOptionEvent {
    /**
     * There is no constructor, so option stays 0 until the poster sets it.
     */
    public int option;
}
