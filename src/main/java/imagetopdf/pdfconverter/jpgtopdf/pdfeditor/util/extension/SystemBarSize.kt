package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension

/**
 * The size of one system bar as last posted for a window: its thickness in px, its visibility
 * (View.VISIBLE = 0) and the side it stands on (Gravity.BOTTOM, or 3/5 for a side bar).
 */
data class SystemBarSize(
    val size: Int,
    val visibility: Int,
    val gravity: Int
)
