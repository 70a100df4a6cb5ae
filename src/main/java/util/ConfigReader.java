package util;

/**
 * String helpers of the document model.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /** cos(angle) * value + rest: the x part of a rotation added to the rest of a sum. */
    public static double addCosComponent(double angle, double value, double rest) {
        // Example: angle 0, value 2, rest 1 gives 1 * 2 + 1 = 3.
        return Math.cos(angle) * value + rest;
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** The part of value after whole, times unit, plus the rounding offset (a day fraction in millis). */
    public static double scaleFraction(double value, int whole, double unit, double round) {
        // Example: value 2.25, whole 2, unit 1000, round 0.5 gives 0.25 * 1000 + 0.5 = 250.5.
        return (value - whole) * unit + round;
    }
}
