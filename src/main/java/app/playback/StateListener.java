package app.playback;

/** Told a player's current state. */
public interface StateListener {
    /**
     * The int is passed as is; this interface defines no state values.
     */
    void onStateChanged(int state);
}
