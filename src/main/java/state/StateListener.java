package state;

/** Told each update of an asset pack's state. */
public interface StateListener {
    /**
     * state is an untyped Object; what it holds depends on the caller.
     */
    void onUpdate(Object state);
}
