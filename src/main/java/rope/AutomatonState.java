package rope;

/**
 * FSM payload containing state transitions and context
 * Represents a single state in the finite state automaton
 */
public final class AutomatonState {
    /** Unique identifier for this state */
    public int id = -1;
    
    /** Fallback state ID, or -1 if there is none */
    public int fallbackId = -1;
    
    /** Map of transitions from this state to other states */
	public final ShortIntMap transitions = new ShortIntMap();
}
