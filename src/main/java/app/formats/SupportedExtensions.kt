package app.formats

/** The file extensions (with their dot) that each office entrance of a shared file accepts. */
object SupportedExtensions {
    /**
     * Each entry is lowercase and keeps its leading dot, e.g. ".docx".
     */
    @JvmField
    val documents = arrayOf(".doc", ".docx", ".dot", ".dotx", ".dotm", ".txt")

    @JvmField
    val presentations = arrayOf(".ppt", ".pptx", ".pptm", ".pot", ".potx", ".potm", ".pps", ".ppsx", ".ppsm")

    @JvmField
    val spreadsheets = arrayOf(".xls", ".xlsx", ".xlsm", ".xlt", ".xltx", ".xltm")
}
