package app.util;

/**
 * How a list is sorted: sortType is the key (name, date, size, ...), sortOrder the direction;
 * the other fields are the choices the sort and option dialogs keep with it.
 */
public class SortConfig {

    public int sortType;
    public int sortOrder;
    public int sortMode;
    public int type;
    public int order;
    public int mode;
    public int option;
    public int quality;

    public SortConfig() {
    }
}
