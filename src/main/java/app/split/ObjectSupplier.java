package app.split;

/**
 * Makes an object on demand: the asset-pack parts (DialogConfig), the animation fetcher and the
 * text-region extractor hand theirs out through get.
 */
public interface ObjectSupplier {
    /**
     * Whether each call makes a new object is up to the implementation.
     */
    Object get();
}
