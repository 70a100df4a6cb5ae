package handlers;

/** Hands its work on to the object it stands for. */
public interface Handler2 {
    /**
     * Returns the object that this handler passes its work on to.
     */
    Object getDelegate();
}
