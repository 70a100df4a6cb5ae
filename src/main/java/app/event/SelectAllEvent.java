package app.event;

/**
 * Posted by the title bar to select (or clear) all files.
 */
public class SelectAllEvent {
    public boolean selecting;
    /**
     * True selects every file; false clears the selection instead.
     */
    public boolean selectAll;

    public SelectAllEvent(boolean selecting, boolean selectAll) {
        this.selecting = selecting;
        this.selectAll = selectAll;
    }
}
