package listener;

/**
 * The home screen's part that wires its buttons once its views are found.
 */
public interface MainPageListener {
    /**
     * Call only once the home screen's views have been found.
     */
    void bindClickListeners();
}
