package app.common;

/** String building for log and request text. */
public final class Logger {

    private Logger() {
    }

    /** The parts joined in order; a null part is written as "null". */
    public static String concat(String... parts) {
        // No parts give an empty string.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The first text followed by the second. */
    public static String append(String first, String second) {
        // A null on either side is written as "null".
        return first + second;
    }
}
