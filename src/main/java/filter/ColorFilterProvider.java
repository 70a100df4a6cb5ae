package filter;

/** The one provider of colour filters of the office shape painters. */
public final class ColorFilterProvider {
    public static final ColorFilterProvider instance = new ColorFilterProvider();

    /**
     * Private constructor: instance is the only object, shared by every painter.
     */
    private ColorFilterProvider() {
    }
}
