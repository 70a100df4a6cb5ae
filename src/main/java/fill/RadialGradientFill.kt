package fill

/**
 * A radial gradient whose centre sits at position: 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right, 4 centre of the box.
 */
class RadialGradientFill(
    @JvmField val position: Int,
    colors: IntArray,
    positions: FloatArray
) : GradientFill(colors, positions)
