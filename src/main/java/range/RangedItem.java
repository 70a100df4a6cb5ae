package range;

/** An item that covers the positions from start to end. */
public class RangedItem {
    private final int start;
    private final int end;

    /**
     * No order between start and end is checked here.
     */
    public RangedItem(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
