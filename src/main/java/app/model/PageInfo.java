package app.model;

/**
 * Plain holder pairing a page index with its title.
 */
public final class PageInfo {
    public int index;
    public String title;
    /** The page's text, dropped when the record is cleared. */
    public String text;
}
