package holder;

/**
 * Holds one value, with the mode its users tell it apart by.
 */
public final class ValueHolder {
    public final Object value;
    /**
     * Lets users tell held values of the same type apart.
     */
    public final int mode;

    public ValueHolder(Object value, int mode) {
        this.value = value;
        this.mode = mode;
    }
}
