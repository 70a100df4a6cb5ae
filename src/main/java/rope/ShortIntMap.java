package rope;

/**
 * A small map from short keys to int values, backed by arrays with linear search.
 */
public final class ShortIntMap implements FeatureKey {
    /**
     * Looks the key up directly; if it is absent and resolveEpsilon is set, it tries the 0
     * transition (keys below 0xFFF only) and then the 4096 transition, resolving the key in the
     * target state and its fallbacks.
     */
    public final int lookup(final short key, final boolean resolveEpsilon) {
        // Try direct transition first
        int keyIdx = indexOf(key);
        if (keyIdx >= 0) {
            return values[keyIdx];
        }
        if (!resolveEpsilon) {
            // Integer.MIN_VALUE means not found, so it cannot also be stored as a real value.
            return Integer.MIN_VALUE;
        }

        int result;
        // Keys from 0xFFF upwards skip the 0 transition
        if (key >= 0xFFF) {
            result = Integer.MIN_VALUE;
        }
        else {
            // Try 0 transition
            int idx = indexOf(0);
            if (idx >= 0) {
                AutomatonState s = StateRegistry.INSTANCE.getState(values[idx]);
                result = s != null ? resolve(s, key) : Integer.MIN_VALUE;
            }
            else {
                result = Integer.MIN_VALUE;
            }
        }

        if (result != Integer.MIN_VALUE) {
            return result;
        }

        // Try the 4096 transition as last resort
        int idx = indexOf(4096);
        if (idx >= 0) {
            AutomatonState s = StateRegistry.INSTANCE.getState(values[idx]);
            return s != null ? resolve(s, key) : Integer.MIN_VALUE;
        }

        return Integer.MIN_VALUE;
    }

	/** Looks the code up in the state, then along its chain of fallback states */
	public static int resolve(final AutomatonState node, final short code) {
        // Passing false means each state is searched without epsilon transitions; only the
        // fallback chain is followed.
        int ret = node.transitions.lookup(code, false);
        if (ret != Integer.MIN_VALUE) {
            return ret;
        }
        if (node.fallbackId >= 0) {
            AutomatonState s = StateRegistry.INSTANCE.getState(node.fallbackId);
            return s != null ? resolve(s, code) : Integer.MIN_VALUE;
        }
        return Integer.MIN_VALUE;
    }

	
	/** The keys */
    public short keys[];
    
    /** The value for each key, at the same index */
    public int values[];

	public ShortIntMap() {
    	keys = new short[10];
        values = new int [10];
    }
	  
    public int size = 0;
    public int[] indexTable;

    /**
     * Scans only the first size entries. The int parameter lets callers pass 0 and 4096 directly,
     * and a stored short key is widened before comparing.
     */
    public final int indexOf(final int c) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == c) {
                return i;
            }
        }
        return -1;
    }

	@Override
	public final ShortIntMap clone() {
	    // The copy's arrays are sized exactly to size, so its next new key makes tput grow them.
	    ShortIntMap copy = new ShortIntMap();
	    copy.size = size;
        copy.keys = new short  [size];
        System.arraycopy(keys, 0, copy.keys, 0, size);
        copy.values = new int[size];
        System.arraycopy(values, 0, copy.values, 0, size);
	    return copy;
	}
		
	/**
	 * Overwrites the value of an existing key, otherwise appends. A full map grows both arrays by
	 * five slots.
	 */
	public final void tput(final short code, final int target) {
        int ln = size;
        if (ln >= keys.length) {
            short nk[] = keys;
            keys = new short[ln + 5];
            System.arraycopy(nk, 0, keys, 0, ln);
            int nv[] = values;
            values = new int[ln + 5];
            System.arraycopy(nv, 0, values, 0, size);
        }
        int idx = indexOf(code);
        if (idx >= 0) {
            values[idx] = target;
        } else {
            keys[size] = code;
            values[size++] = target;
        }
    }
}
