package app.media;

/** Holds a player's current state, which its listeners are given when they are told of it. */
public class StateHolder {
    /**
     * Volatile so a read on any thread sees the latest written state.
     */
    private volatile int state;

    public int getState() {
        return state;
    }
}
