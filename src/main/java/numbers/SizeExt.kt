package numbers

/** A pixel size worked out in floats, as whole pixels (the fraction dropped). */
fun Float.toIntSize(): Int = toInt()
