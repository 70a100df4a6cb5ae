package format;

import java.util.Locale;

/** Text for PathUtils.appendFormatted: the text as a format string without arguments ("%%" gives "%", "%n" a line break). */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        // Any % sequence that needs an argument, such as %s, throws here.
        return String.format(Locale.ROOT, text);
    }
}
