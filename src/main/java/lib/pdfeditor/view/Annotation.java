package lib.pdfeditor.view;

/**
 * Annotation kinds of a PDF page. {@link MuPDFCore#makeAnnotFlag(Type)} turns a kind into its bit
 * of the render filter.
 */
public final class Annotation {

    /**
     * makeAnnotFlag uses the ordinal, so a kind added in the middle shifts the bit of every later
     * kind. The 26 kinds fit in an int.
     */
    public enum Type {
        TEXT, LINK, FREETEXT, LINE, SQUARE, CIRCLE, POLYGON, POLYLINE, HIGHLIGHT, UNDERLINE, SQUIGGLY,
        STRIKEOUT, STAMP, CARET, INK, POPUP, FILEATTACHMENT, SOUND, MOVIE, WIDGET, SCREEN, PRINTERMARK,
        TRAPNET, WATERMARK, A3D, UNKNOWN;

        /** The kind of a PDF annotation subtype name (/Stamp, /FreeText ...). */
        public static Type fromSubtype(String subtype) {
            if (subtype != null) {
                // The name is upper-cased in a fixed locale, so a name like "ink" matches INK
                // whatever the device locale.
                String name = subtype.toUpperCase(java.util.Locale.ENGLISH);
                // Enum names cannot start with a digit, so the subtype 3D is mapped to A3D by
                // hand.
                if (name.equals("3D")) {
                    return A3D;
                }
                for (Type type : values()) {
                    if (type.name().equals(name)) {
                        return type;
                    }
                }
            }
            // A null or unknown name gives UNKNOWN.
            return UNKNOWN;
        }
    }
}
