package shape;

import app.background.AppUtils;

/** The corner treatment of corner family 1, with its size. */
public class CornerStrategy extends AppUtils {
    /**
     * Set once at construction and never changed by this class.
     */
    public final int size;

    public CornerStrategy(int size) {
        this.size = size;
    }
}
