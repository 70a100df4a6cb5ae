package app.util;

/**
 * How a file list is sorted: sortType picks the key (home sort: 0 size, 1 name, 2 date added,
 * 3 date modified; other lists their own keys), sortOrder the direction (11 ascending,
 * 12 descending). Posted on the event bus when the user changes the sort. The other fields are the choices the image sort and
 * option dialogs keep with it.
 */
public class SortConfig {
    public int sortType;
    /**
     * Starts at 0, which is no direction. Set it to 11 or 12 before posting.
     */
    public int sortOrder;
    public int sortMode;
    public int type;
    public int order;
    public int mode;
    public int option;
    public int quality;
}
