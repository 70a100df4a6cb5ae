package tags;

/** A tag with its id. */
public final class Tag {
    /**
     * 0 until set. Nothing here keeps ids unique.
     */
    public int id;
}
