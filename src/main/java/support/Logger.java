package support;

/** Geometry helpers of the text sticker's rotated box. */
public final class Logger {
    private Logger() {
    }

    /** sin(angle) * value + rest: the y part of a rotation added to the rest of a sum. */
    public static double addSinComponent(double angle, double value, double rest) {
        // The angle is in radians, as Math.sin takes it; e.g. (π/2, 3, 1) gives 4.
        return Math.sin(angle) * value + rest;
    }
}
