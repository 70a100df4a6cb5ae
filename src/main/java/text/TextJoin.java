package text;

/** Joins two pieces of text into one. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String first, String second) {
        // A null part is written as "null", as Java string concatenation does.
        return first + second;
    }
}
