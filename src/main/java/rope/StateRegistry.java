package rope;

import java.util.Hashtable;

/**
 * Registry for managing automaton states
 */
public final class StateRegistry {
    /** Map from state IDs to automaton states */
    public Hashtable states;
 
    /** Singleton instance of the state registry */
    public static final StateRegistry INSTANCE;

    static {
    	// The map is set before INSTANCE is published, so INSTANCE is never seen with null states.
    	StateRegistry registry = new StateRegistry();
    	registry.states = new Hashtable<Integer, AutomatonState>();
    	INSTANCE = registry;
    }

    /**
     * Get state by ID
     * @param stateId State identifier
     * @return The state, or null if not found
     */
    public final AutomatonState getState(int stateId) {
        // The int is boxed to an Integer key. An unknown id returns null.
        return (AutomatonState) states.get(stateId);
    }
}
