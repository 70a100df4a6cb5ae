package app.event;

/**
 * Posted to update the home title bar: title, sort button and the second menu.
 */
public class UpdateTitleEvent {
    public boolean showTitle;
    public boolean showSort;
    public boolean showMenu2;

    /**
     * The three flags are independent; each is kept exactly as passed.
     */
    public UpdateTitleEvent(boolean showTitle, boolean showSort, boolean showMenu2) {
        this.showTitle = showTitle;
        this.showSort = showSort;
        this.showMenu2 = showMenu2;
    }
}
