package viewerconfig

/** Colours and sizes the office viewer draws its search highlights and selection handles with. */
object ViewerColors {
    /**
     * Colours stay 0 until the host sets them.
     */
    @JvmField
    var highlightColor: Int = 0

    @JvmField
    var selectedColor: Int = 0

    @JvmField
    var pageBackgroundColor: Int = 0

    @JvmField
    var strokeWidth: Int = 4

    @JvmField
    var handleRadius: Int = 6
}
