package arith

/** Small integer sums of the shape path code. */
object IntMath {
    /** The sum of the four values. */
    @JvmStatic
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
}
