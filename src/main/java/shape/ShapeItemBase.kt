package shape

/**
 * A drawn shape of a document: its preset type number, whether it is one of the custom-built
 * outlines (arrows and the like) and its adjust values (fractions of the shorter side; null
 * entries mean "use the default").
 */
open class ShapeItemBase {
    @JvmField
    var shapeType: Int = 0

    @JvmField
    var isCustomShape: Boolean = false

    /**
     * This is null until set, and any single entry may also be null.
     */
    @JvmField
    var adjustValues: Array<Float?>? = null
}
