package app.event;

/**
 * Posted by the title bar to enter (selecting) or leave the select mode; selectAll selects every file.
 */
public class SelectModeEvent {
    public boolean selecting;
    public boolean selectAll;

    /**
     * Both flags are stored as given; no combination is rejected here.
     */
    public SelectModeEvent(boolean selecting, boolean selectAll) {
        this.selecting = selecting;
        this.selectAll = selectAll;
    }
}
