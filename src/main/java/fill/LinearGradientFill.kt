package fill

/** A linear gradient along angle (degrees, clockwise from the x axis). */
class LinearGradientFill(
    @JvmField val angle: Float,
    colors: IntArray,
    positions: FloatArray
) : GradientFill(colors, positions)
