package sorting;

/**
 * An item that sorts by its rank, lowest first.
 */
public class RankedItem {
    /**
     * This is a plain field that starts at 0, and nothing here limits its range.
     */
    public int rank;
}
