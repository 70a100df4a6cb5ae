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

    /** The part of value after whole, times unit, plus the rounding offset (a day fraction in millis). */
    public static double scaleFraction(double value, int whole, double unit, double round) {
        return (value - whole) * unit + round;
    }
}
