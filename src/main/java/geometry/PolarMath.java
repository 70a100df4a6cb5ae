package geometry;

/** Points on a circle given by an angle (radians) and a radius around a centre. */
public final class PolarMath {
    private PolarMath() {
    }

    public static double polarX(double angle, double radius, double centerX) {
        // Angle 0 points along +x. With radius 10 around centre 50, x is 60.
        return centerX + radius * Math.cos(angle);
    }

    public static double polarY(double angle, double radius, double centerY) {
        // Sine grows with y, so on screen positive angles turn downward.
        return centerY + radius * Math.sin(angle);
    }
}
