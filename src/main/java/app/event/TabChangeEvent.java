package app.event;

/**
 * Posted to switch the file tabs; tab is the tab type.
 */
public class TabChangeEvent {
    public int tab;

    /**
     * The tab type to switch to; any int is accepted here.
     */
    public TabChangeEvent(int tab) {
        this.tab = tab;
    }
}
