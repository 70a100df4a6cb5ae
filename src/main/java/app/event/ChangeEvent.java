package app.event;

/**
 * Posted by the file record store after it changed its records; type says which change.
 */
public class ChangeEvent {
    public int type;

    public ChangeEvent(int type) {
        this.type = type;
    }
}
