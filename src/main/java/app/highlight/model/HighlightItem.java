package app.highlight.model;

/** The item a HighlightHelper marks: its position in the list. */
public final class HighlightItem {
    public final int position;

    public HighlightItem(int position) {
        this.position = position;
    }

    /**
     * Returns the same value as the public field position.
     */
    public final int getPosition() {
        return position;
    }
}
