package rope;

/**
 * Reads and writes the document attributes kept in a piece's ShortIntMap: the paragraph
 * alignment and the page size, and whether an attribute is set at all.
 */
public final class FeatureUtils {
    /** Paragraph: horizontal alignment (the text-align byte of the source). */
    public static final short PARA_ALIGN = 4099;
    /** Page: width. */
    public static final short PAGE_WIDTH = 8192;
    /** Page: height. */
    public static final short PAGE_HEIGHT = 8193;

    public static final FeatureUtils INSTANCE = new FeatureUtils();
    /**
     * Both names refer to the same single object.
     */
    public static final FeatureUtils instance = INSTANCE;

    private FeatureUtils() {
    }

    /** True when the attribute set holds the key itself. */
    public static boolean hasAttribute(FeatureKey owner, short key) {
        // Only a ShortIntMap holds attributes here, so any other FeatureKey always answers false.
        // A lookup that returns Integer.MIN_VALUE counts as absent.
        return owner instanceof ShortIntMap && ((ShortIntMap) owner).lookup(key, false) != Integer.MIN_VALUE;
    }

    /** Sets the paragraph alignment in the paragraph's attributes. */
    public void applyFeatures(ShortIntMap attributes, byte textAlign) {
        // The byte is widened to an int when it is stored.
        attributes.tput(PARA_ALIGN, textAlign);
    }

    public void setWidth(ShortIntMap attributes, int width) {
        attributes.tput(PAGE_WIDTH, width);
    }

    public void setHeight(ShortIntMap attributes, int height) {
        attributes.tput(PAGE_HEIGHT, height);
    }
}
