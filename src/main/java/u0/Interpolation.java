package u0;

/** Small interpolation formulas of the scroll animations. */
public final class Interpolation {

    /** The value at {@code base} moved by {@code (start - end) * scale}: a linear step from base. */
    public static float bezier(float start, float end, float scale, float base) {
        // Example: start 10, end 4, scale 0.5, base 2 gives 2 + 6 * 0.5 = 5.
        return base + (start - end) * scale;
    }

    private Interpolation() {
    }
}
