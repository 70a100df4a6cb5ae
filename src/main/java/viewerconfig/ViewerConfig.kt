package viewerconfig

/** Layout settings of the office viewer, set by the screen that hosts it. */
object ViewerConfig {
    /**
     * All of these stay 0 or false until the hosting screen sets them.
     */
    @JvmField
    var inputTextSize: Int = 0

    @JvmField
    var pageSpacing: Int = 0

    /** The document title is in Arabic script. */
    @JvmField
    var isArabicText: Boolean = false

    @JvmField
    var isRtlForced: Boolean = false

    @JvmField
    var screenWidth: Int = 0

    @JvmField
    var screenHeight: Int = 0

    /** Height kept free above the pages for the top bar. */
    @JvmField
    var topIndicatorHeight: Int = 0
}
