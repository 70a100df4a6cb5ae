package fill

/** A gradient fill: the stop colours (ARGB) and their positions (0..1, in document order). */
open class GradientFill(
    @JvmField val colors: IntArray,
    @JvmField val positions: FloatArray
)
