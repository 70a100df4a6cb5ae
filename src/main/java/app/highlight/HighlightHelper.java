package app.highlight;

/**
 * Marks one item of a list as highlighted: the view holds the highlighted item (a HighlightItem),
 * and applyHighlight(position) makes that position the highlighted one (app.preview.DispatchRunnable
 * kind 6 applies the item's position once the view is laid out).
 */
public final class HighlightHelper {

    /** Holds the highlighted item. */
    public static final class HighlightView {
        /** The highlighted item (a HighlightItem), null for none. */
        public Object highlight;
    }

    /**
     * Final, so anyone holding the view keeps seeing the same object.
     */
    public final HighlightView highlightView = new HighlightView();

    /** The position shown highlighted, -1 for none. */
    public int highlightedPosition = -1;

    /**
     * Only records the position; redrawing the list is left to the caller.
     */
    public final void applyHighlight(int position) {
        this.highlightedPosition = position;
    }
}
