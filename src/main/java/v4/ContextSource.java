package v4;

/** Hands out the context (or the object standing for it) that a component is built with. */
public interface ContextSource {
    /**
     * Returns Object, so callers cast it to the type they need.
     */
    Object provideContext();
}
