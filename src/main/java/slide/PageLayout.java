package slide;

/** One slide of a presentation as laid out for drawing: its size and its text. */
public class PageLayout {
    /**
     * All fields are fixed at construction, and text is stored as given.
     */
    public final int width;
    public final int height;
    public final String text;

    public PageLayout(int width, int height, String text) {
        this.width = width;
        this.height = height;
        this.text = text;
    }
}
