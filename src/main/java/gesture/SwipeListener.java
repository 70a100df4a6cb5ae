package gesture;

/** Told of a swipe over a page, from (startX, startY) to (endX, endY); true when it used the swipe. */
public interface SwipeListener {
    /**
     * Coordinates are ints. Return false when the swipe was not used here.
     */
    boolean onPageSwipe(int page, int startX, int startY, int endX, int endY);
}
