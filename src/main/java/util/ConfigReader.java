package util;

/**
 * String helpers of the document model.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
