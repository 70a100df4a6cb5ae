package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport

/** The path of the file a tool is importing now, handed on with the ImportEvent and then cleared. */
object ImportPaths {
    @Volatile
    private var path: String? = null

    @JvmStatic
    fun current(): String? = path

    @JvmStatic
    fun clear() {
        path = null
    }
}
