package events;

/**
 * Posted on the event bus when a step of the image flow ends, so that the screens behind it can close
 * or refresh: action tells which (1 edit confirmed, 2 finish, 5 edit saved, 7 reader done, ...).
 */
public final class ActionEvent {
    public final int action;

    /**
     * The code travels unchecked, and each subscriber picks the codes it handles.
     */
    public ActionEvent(int action) {
        this.action = action;
    }
}
